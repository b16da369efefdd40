package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Employee link of a customer per business type.
 */
@Entity
@Getter
@Setter
public class CustEmpRelationInfo extends BaseEntity {
    private String branchId;
    private String custId;
    /**
     * The property is spelled businesTypeCode, as in CustEmpRelEntity; queries must match it.
     */
    private String businesTypeCode;
}
