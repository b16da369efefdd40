/*
 * Maps organizations to table TB_SYS_ORGANIZATION; the example and the tests find a branch by its
 * orgName, with isBranch 1 and deleteFlag 0.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Organization; a branch when {@code isBranch} is 1.
 */
@Entity
@Table(name = "TB_SYS_ORGANIZATION")
@Getter
@Setter
public class OrganizationInfo extends BaseEntity {
    private String orgId;
    private String orgName;
    private String orgLevel;
    private String branchId;
    private String deptId;
    private String taxpayerNo;
    private Integer easId;
    /**
     * The example stores 1 for a branch and 0 for the head office.
     */
    private Integer isBranch;
    private Integer deleteFlag;
}
