/*
 * Maps a branch's rule configuration to table TB_SYS_CFG_BUSINESSRULECFG; its pk is the value that
 * branch values store as fk.
 */
package jzt.erp.middleware.basis.contracts.entity.business;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Business rule configuration of a branch.
 */
@Entity
@Table(name = "TB_SYS_CFG_BUSINESSRULECFG")
@Getter
@Setter
public class BusinessRuleConfig extends BaseEntity {
    /**
     * The branch lookups in the tests match on this field.
     */
    private String branchId;
    private String branchName;
}
