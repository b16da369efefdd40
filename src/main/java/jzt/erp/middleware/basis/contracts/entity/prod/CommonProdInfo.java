/*
 * JPA product row per branch, keyed by prodId, with prodNo, Integer prodState and deleteFlag
 * columns, and an isActive flag held as text.
 */
package jzt.erp.middleware.basis.contracts.entity.prod;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Common product info per branch.
 */
@Entity
@Getter
@Setter
public class CommonProdInfo extends BaseEntity {
    private String branchId;
    private String prodId;
    private String prodNo;
    private Integer prodState;
    private Integer deleteFlag;
    private String isActive;
}
