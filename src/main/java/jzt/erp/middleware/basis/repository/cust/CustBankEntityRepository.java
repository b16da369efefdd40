/*
 * Loads a customer's bank records in a branch, either across every ouId and usageId or for one
 * exact combination of them.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustBankEntity;

import org.springframework.stereotype.Repository;

/**
 * {@link CustBankEntity} 数据仓库接口
 */
@Repository
public interface CustBankEntityRepository extends DataBaseRepository<CustBankEntity, Long> {
    List<CustBankEntity> findAllByBranchIdAndCustId(String branchId, String custId);

    /**
     * Narrows the branch-and-customer lookup to a single ouId and usageId pair.
     */
    List<CustBankEntity> findAllByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);
}
