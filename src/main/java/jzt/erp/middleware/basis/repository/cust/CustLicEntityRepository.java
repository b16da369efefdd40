/*
 * Loads a customer's licence records in a branch, either across every ouId and usageId or for one
 * exact combination.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustLicEntity;

import org.springframework.stereotype.Repository;

/**
 * {@link CustLicEntity} 数据仓库接口
 */
@Repository
public interface CustLicEntityRepository extends DataBaseRepository<CustLicEntity, Long> {
    List<CustLicEntity> findAllByBranchIdAndCustId(String branchId, String custId);

    /**
     * Adds ouId and usageId to the branch-and-customer filter, returning only that pair's rows.
     */
    List<CustLicEntity> findAllByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);
}
