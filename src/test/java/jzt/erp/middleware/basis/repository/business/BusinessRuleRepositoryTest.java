/*
 * Each test saves its rows inside a transaction that Spring rolls back afterwards, then checks the
 * finders of rules, branch configs and branch values against known pks; rule numbers are matched
 * case by case differently across the entity types.
 */
package jzt.erp.middleware.basis.repository.business;

import jzt.erp.middleware.basis.contracts.entity.business.BusinessRule;
import jzt.erp.middleware.basis.contracts.entity.business.BusinessRuleBranchValue;
import jzt.erp.middleware.basis.contracts.entity.business.BusinessRuleConfig;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;
import jzt.erp.middleware.basis.repository.orgstaff.OrganizationRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 2: business rules, their branch configs and branch values.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class BusinessRuleRepositoryTest {

    @Autowired
    private BusinessRuleRepository rules;

    @Autowired
    private BusinessRuleConfigRepository configs;

    @Autowired
    private BusinessRuleBranchValueRepository values;

    @Autowired
    private OrganizationRepository organizations;

    @Test
    void findsConfigsAndBranchValues() {
        // The organization row of branch B1; the config lookup by pk reports this name rather than
        // the config's own name.
        organizations.save(row(OrganizationInfo.class, "orgName", "North branch", "branchId", "B1", "isBranch", 1, "deleteFlag", 0));
        BusinessRuleConfig config = configs.save(row(BusinessRuleConfig.class, "branchId", "B1", "branchName", "Config B1"));
        BusinessRuleConfig other = configs.save(row(BusinessRuleConfig.class, "branchId", "B2", "branchName", "Config B2"));
        BusinessRuleBranchValue value = values.save(row(BusinessRuleBranchValue.class, "fk", config.getPk(), "ruleNo", "R1"));
        // A second R1 value under B2's config, so the ruleNo finders see two rows and the fk
        // finders see one.
        values.save(row(BusinessRuleBranchValue.class, "fk", other.getPk(), "ruleNo", "R1"));

        assertThat(configs.findFirstByBranchId("B1").getPk()).isEqualTo(config.getPk());
        assertThat(configs.findAllByBranchId("B2")).extracting(BusinessRuleConfig::getBranchName).containsExactly("Config B2");
        // The map holds 'North branch' rather than 'Config B1', so the name comes from the
        // organization of branch B1, and the keys arrive in lower case.
        assertThat(configs.GetBusinessRuleConfigByPk(config.getPk()))
                .containsEntry("branchname", "North branch").containsEntry("branchid", "B1");
        assertThat(values.findAllByFk(config.getPk())).extracting(BusinessRuleBranchValue::getPk).containsExactly(value.getPk());
        assertThat(values.findAllByRuleNo("R1")).hasSize(2);
        // Given branch B1 and 'r1', only the value under B1's config matches, even though it is
        // stored as 'R1'.
        assertThat(values.queryBusinessRuleBranchValueBySql("B1", "r1").getPk()).isEqualTo(value.getPk());
    }

    @Test
    void ruleNumberIsExactForRulesAndCaseIgnoringForBranchValues() {
        rules.save(row(BusinessRule.class, "ruleNo", "Rule-A"));
        // An fk of 1 needs no config row, because fk is a plain Long column.
        BusinessRuleBranchValue value = values.save(row(BusinessRuleBranchValue.class, "fk", 1L, "ruleNo", "Rule-A"));

        assertThat(rules.findFirstByRuleNo("Rule-A").getRuleNo()).isEqualTo("Rule-A");
        // Rule numbers match case exactly, so the upper-case form finds nothing and this
        // single-result finder returns null.
        assertThat(rules.findFirstByRuleNo("RULE-A")).isNull();
        assertThat(values.findAllByRuleNo("RULE-A")).isEmpty();
        // Only the IgnoreCase variants find 'Rule-A' when it is given in another case.
        assertThat(values.findAllByRuleNoIgnoreCase("RULE-A")).extracting(BusinessRuleBranchValue::getPk).containsExactly(value.getPk());
        assertThat(values.findFirstByFkAndRuleNoIgnoreCase(1L, "rule-a").getPk()).isEqualTo(value.getPk());
    }
}
