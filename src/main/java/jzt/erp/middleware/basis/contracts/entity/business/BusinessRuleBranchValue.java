package jzt.erp.middleware.basis.contracts.entity.business;

import jakarta.persistence.Entity;
import jakarta.persistence.Table;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * A branch's value of a business rule; {@code fk} is the pk of its {@link BusinessRuleConfig}.
 */
@Entity
@Table(name = "TB_SYS_CFG_BIZRULEBRANCHVAL")
@Getter
@Setter
public class BusinessRuleBranchValue extends BaseEntity {
    /**
     * A plain column holding the config's pk, not a JPA association, so nothing loads the config
     * with it.
     */
    private Long fk;
    /**
     * Looked up both exactly and ignoring case, unlike BusinessRule.ruleNo.
     */
    private String ruleNo;
}
