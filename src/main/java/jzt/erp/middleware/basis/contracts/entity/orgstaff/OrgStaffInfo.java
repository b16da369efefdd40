/*
 * JPA link row pairing a staffId with an orgId within a branch through plain ids; isPersonnel and
 * deleteFlag are Integer flags.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Link of a staff member to an organization.
 */
@Entity
@Getter
@Setter
public class OrgStaffInfo extends BaseEntity {
    private String orgId;
    private String branchId;
    private String staffId;
    private Integer isPersonnel;
    private Integer deleteFlag;
}
