/*
 * Reads business rule config rows by branch, and for a single key resolves a display name for the
 * branch from the organization table.
 */
package jzt.erp.middleware.basis.repository.business;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;
import java.util.Map;

import jzt.erp.middleware.basis.contracts.entity.business.BusinessRuleConfig;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * {@link BusinessRuleConfig} 数据仓库接口
 */
@Repository
public interface BusinessRuleConfigRepository extends DataBaseRepository<BusinessRuleConfig, Long> {

    BusinessRuleConfig findFirstByBranchId(String branchId);

    List<BusinessRuleConfig> findAllByBranchId(String branchId);

    /**
     * Returns the branchname and branchid columns as a map; nvl uses the organization's orgname
     * and falls back to the config's own branchname when orgname is null, and rows survive only
     * where the joined branch organization has deleteflag 0.
     */
    @Query(value = "select nvl(b.orgname,a.branchname) branchname,a.branchid from TB_SYS_CFG_BUSINESSRULECFG a left join " +
            "tb_sys_organization b on a.branchid=b.branchid and " +
            "b.isbranch=1 where b.deleteflag=0 and a.pk = :pk", nativeQuery = true)
    Map<String, Object> GetBusinessRuleConfigByPk(@Param("pk") Long pk);
}
