package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Employee link of a customer per OU/usage and business type.
 */
@Entity
@Getter
@Setter
public class CustEmpRelEntity extends BaseEntity {
    private String branchId;
    private String custId;
    private String ouId;
    private String usageId;
    /**
     * The property is spelled businesTypeCode; queries and setters must use that spelling.
     */
    private String businesTypeCode;
}
