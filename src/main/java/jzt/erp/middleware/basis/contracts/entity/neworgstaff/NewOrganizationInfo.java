/*
 * Maps departments to table TB_SYS_NEWORGANIZATION, each tied to a company through a plain
 * companyId column; deleteFlag and isTB are Integer flags, and lastModifyTime is a timestamp.
 */
package jzt.erp.middleware.basis.contracts.entity.neworgstaff;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Department of the new organization tree.
 */
@Entity
@Table(name = "TB_SYS_NEWORGANIZATION")
@Getter
@Setter
public class NewOrganizationInfo extends BaseEntity {
    private String deptId;
    private String deptName;
    private String unitTypeId;
    private String companyId;
    private Integer isTB;
    private Integer deleteFlag;
    private Date lastModifyTime;
}
