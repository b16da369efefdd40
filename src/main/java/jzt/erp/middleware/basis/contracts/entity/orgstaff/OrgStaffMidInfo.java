package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Middle-table link of a staff member to an organization.
 */
@Entity
@Getter
@Setter
public class OrgStaffMidInfo extends BaseEntity {
    /**
     * The same link as OrgStaffInfo, minus isPersonnel.
     */
    private String orgId;
    private String branchId;
    private String staffId;
    private Integer deleteFlag;
}
