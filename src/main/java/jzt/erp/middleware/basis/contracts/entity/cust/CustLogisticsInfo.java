/*
 * JPA logistics row of a customer, keyed by plain branch and customer id columns with no relation
 * mapping.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Logistics row of a customer.
 */
@Entity
@Getter
@Setter
public class CustLogisticsInfo extends BaseEntity {
    private String branchId;
    private String custId;
}
