/*
 * Loads a customer's contact-way records in a branch, either across every ouId and usageId or for
 * one exact combination.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustConWayEntity;

import org.springframework.stereotype.Repository;

/**
 * {@link CustConWayEntity} 数据仓库接口
 */
@Repository
public interface CustConWayEntityRepository extends DataBaseRepository<CustConWayEntity, Long> {
    List<CustConWayEntity> findAllByBranchIdAndCustId(String branchId, String custId);

    /**
     * Same as the branch-and-customer lookup, but limited to one ouId and usageId pair.
     */
    List<CustConWayEntity> findAllByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);
}
