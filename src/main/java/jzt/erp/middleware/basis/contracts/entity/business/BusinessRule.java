package jzt.erp.middleware.basis.contracts.entity.business;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Business rule, identified by its rule number.
 */
@Entity
@Getter
@Setter
public class BusinessRule extends BaseEntity {
    /**
     * Matched exactly by findFirstByRuleNo; another letter case finds no rule.
     */
    private String ruleNo;
}
