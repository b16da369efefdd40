/*
 * Loads a customer's fixture records in a branch, either across every ouId and usageId or for one
 * exact combination.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustFixtureEntity;

import org.springframework.stereotype.Repository;

/**
 * {@link CustFixtureEntity} 数据仓库接口
 */
@Repository
public interface CustFixtureEntityRepository extends DataBaseRepository<CustFixtureEntity, Long> {
    List<CustFixtureEntity> findAllByBranchIdAndCustId(String branchId, String custId);

    /**
     * Adds ouId and usageId to the branch-and-customer filter, returning only that pair's rows.
     */
    List<CustFixtureEntity> findAllByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);
}
