/*
 * JPA authorization row of a product, keyed by plain prodId and branchId columns, with an Integer
 * deleteFlag.
 */
package jzt.erp.middleware.basis.contracts.entity.prod;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Authorization row of a product.
 */
@Entity
@Getter
@Setter
public class ProdAuth_Info extends BaseEntity {
    private String prodId;
    private String branchId;
    private Integer deleteFlag;
}
