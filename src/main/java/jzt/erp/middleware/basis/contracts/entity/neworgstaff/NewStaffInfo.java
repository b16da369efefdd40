/*
 * Maps staff to table TB_SYS_NEWSTAFF; deptId and companyId are plain id columns, so staff join to
 * departments by value rather than through a JPA relation.
 */
package jzt.erp.middleware.basis.contracts.entity.neworgstaff;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Staff member of the new organization tree.
 */
@Entity
@Table(name = "TB_SYS_NEWSTAFF")
@Getter
@Setter
public class NewStaffInfo extends BaseEntity {
    private String personId;
    private String deptId;
    private String companyId;
    private Integer deleteFlag;
    private Date lastModifyTime;
}
