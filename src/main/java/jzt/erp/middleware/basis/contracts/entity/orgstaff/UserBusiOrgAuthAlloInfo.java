/*
 * Maps to table TB_SYS_USERBUSIORGAUTHALLO the grant of a business-organization authorization to a
 * user in a branch, with all three ids as plain strings and an Integer deleteFlag.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * A user's authorization on a business organization in a branch.
 */
@Entity
@Table(name = "TB_SYS_USERBUSIORGAUTHALLO")
@Getter
@Setter
public class UserBusiOrgAuthAlloInfo extends BaseEntity {
    private String busiOrgAuthId;
    private String userId;
    private String branchId;
    private Integer deleteFlag;
}
