/*
 * JPA-only product master with the same keys as the cached master, but with no serialNo or
 * isActive and no Redis mapping or indexes.
 */
package jzt.erp.middleware.basis.contracts.entity.prod;

import jakarta.persistence.Entity;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Legacy product master row.
 */
@Entity
@Getter
@Setter
public class ProdMain_Info extends BaseEntity {
    private String branchId;
    private String prodId;
    private String ioId;
    private String prodNo;
    private String blocId;
    private Integer prodState;
    private Integer deleteFlag;
    private Date lastModifyTime;
}
