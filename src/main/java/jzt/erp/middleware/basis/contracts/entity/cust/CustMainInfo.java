/*
 * JPA-only customer master with the same keys as the cached master, plus partnerTypeId and a text
 * isActive flag, and with no Redis mapping.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Legacy customer master row.
 */
@Entity
@Getter
@Setter
public class CustMainInfo extends BaseEntity {
    private String custId;
    private String branchId;
    private String ouId;
    private String usageId;
    private String custNo;
    private String custName;
    private String custCenterId;
    private String partnerTypeId;
    private Integer deleteFlag;
    /**
     * Held as text, unlike the Integer deleteFlag.
     */
    private String isActive;
    private Date lastModifyTime;
}
