/*
 * JPA contact-way row keyed by branch, customer, OU and usage, each a plain string column with no
 * relation mapping.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Contact way of a customer per OU/usage.
 */
@Entity
@Getter
@Setter
public class CustConWayEntity extends BaseEntity {
    private String branchId;
    private String custId;
    private String ouId;
    private String usageId;
}
