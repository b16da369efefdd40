/*
 * JPA row of customer data keyed by branch, customer id, OU and usage, each stored as a plain
 * string column.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Common customer info per branch, OU and usage.
 */
@Entity
@Getter
@Setter
public class CommonCustInfo extends BaseEntity {
    private String branchId;
    private String custId;
    private String ouId;
    private String usageId;
    private String custNo;
    private String custName;
    private Integer deleteFlag;
    /**
     * Stored as text, so queries pass "1" or "0" rather than numbers.
     */
    private String isActive;
}
