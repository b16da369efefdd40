/*
 * JPA row of a branch's seal image, holding an imageType string and an Integer isSeal flag.
 */
package jzt.erp.middleware.basis.contracts.entity.sealImage;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Seal image of a branch.
 */
@Entity
@Getter
@Setter
public class SealImageInfo extends BaseEntity {
    private String branchId;
    private String imageType;
    private Integer isSeal;
}
