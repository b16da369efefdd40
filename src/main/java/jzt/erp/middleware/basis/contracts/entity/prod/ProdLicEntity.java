package jzt.erp.middleware.basis.contracts.entity.prod;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Licence row of a product per io id.
 */
@Entity
@Getter
@Setter
public class ProdLicEntity extends BaseEntity {
    private String prodId;
    private String branchId;
    private Integer deleteFlag;
    /**
     * ioId is the only field that ProdLicense_Info lacks.
     */
    private String ioId;
}
