/*
 * JPA middle-table organization with name, branch, and Integer isBranch and deleteFlag columns,
 * but with no orgId of its own.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Middle-table organization.
 */
@Entity
@Getter
@Setter
public class OrganizationMidInfo extends BaseEntity {
    private String orgName;
    private String branchId;
    private Integer isBranch;
    private Integer deleteFlag;
}
