/*
 * Fetches a business rule by its rule number.
 */
package jzt.erp.middleware.basis.repository.business;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.business.BusinessRule;

import org.springframework.stereotype.Repository;

/**
 * {@link BusinessRule} 数据仓库接口
 */
@Repository
public interface BusinessRuleRepository extends DataBaseRepository<BusinessRule, Long> {

    /**
     * Exact, case-sensitive match; gives the first row, or null.
     */
    BusinessRule findFirstByRuleNo(String ruleNo);
}
