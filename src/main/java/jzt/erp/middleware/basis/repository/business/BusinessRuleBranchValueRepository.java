/*
 * Looks up per-branch business rule values, either by their owning config key fk plus rule number,
 * or by a native join from the branch's rule config row to its value rows.
 */
package jzt.erp.middleware.basis.repository.business;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.business.BusinessRuleBranchValue;

import org.apache.ibatis.annotations.Param;
import org.springframework.data.jpa.repository.Query;
import org.springframework.stereotype.Repository;

/**
 * {@link BusinessRuleBranchValue} 数据仓库接口
 */
@Repository
public interface BusinessRuleBranchValueRepository extends DataBaseRepository<BusinessRuleBranchValue, Long> {

    /**
     * The rule number is matched ignoring case; gives the first match, or null when none exists.
     */
    BusinessRuleBranchValue findFirstByFkAndRuleNoIgnoreCase(Long fk, String ruleNo);

    List<BusinessRuleBranchValue> findAllByFk(Long fk);

    List<BusinessRuleBranchValue> findAllByRuleNo(String ruleNo);

    /**
     * Unlike findAllByRuleNo, this variant matches ruleNo regardless of case.
     */
    List<BusinessRuleBranchValue> findAllByRuleNoIgnoreCase(String ruleNo);

    /**
     * Rows are linked by tb.pk = tbv.fk, so branchId picks the config row, and upper() on both
     * sides makes the rule number comparison case-insensitive.
     */
    @Query(value = "select tbv.* from  Tb_Sys_Cfg_BusinessRuleCfg tb join  Tb_Sys_Cfg_BizRuleBranchVal tbv  on tb.pk = tbv.fk" +
            "  where tb.branchid = :branchId and  upper(tbv.ruleno) = upper(:ruleNo) ", nativeQuery = true)
    BusinessRuleBranchValue queryBusinessRuleBranchValueBySql(@Param("branchId") String branchId, @Param("ruleNo") String ruleNo);

}
