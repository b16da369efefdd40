/*
 * JPA store-address row keyed only by branch and customer id, without the OU and usage columns.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Store address of a customer.
 */
@Entity
@Getter
@Setter
public class CustStoreAddInfo extends BaseEntity {
    private String branchId;
    private String custId;
}
