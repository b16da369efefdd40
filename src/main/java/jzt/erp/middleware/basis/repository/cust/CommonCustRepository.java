/*
 * Queries shared customer records within a branch, matched by customer id, customer number or
 * name, with variants narrowed to one ouId and usageId pair.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CommonCustInfo;

import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

/**
 * {@link CommonCustInfo} 数据库仓库
 */
@Repository
public interface CommonCustRepository extends DataBaseRepository<CommonCustInfo, Long> {
    /**
     * Being a single-result derived query, it fails when the branch and customer have more than
     * one row; the list variant below returns every match.
     */
    @Deprecated
    CommonCustInfo findByBranchIdAndCustId(String branchId, String custId);

    List<CommonCustInfo> findAllByBranchIdAndCustId(String branchId, String custId);

    CommonCustInfo findByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);

    CommonCustInfo findByBranchIdAndCustNoAndOuIdAndUsageId(String branchId, String custNo, String ouId, String usageId);

    /**
     * Batch form: returns every record in the branch whose custId is in the given list.
     */
    List<CommonCustInfo> findAllByBranchIdAndCustIdIn(String branchId, List<String> custIds);

    List<CommonCustInfo> findAllByBranchIdAndOuIdAndUsageIdAndCustIdIn(String branchId, String ouId, String usageId, List<String> custIds);

    /**
     * Filters a customer-number list by the exact deleteFlag and isActive values the caller
     * passes.
     */
    List<CommonCustInfo> findAllByBranchIdAndCustNoInAndDeleteFlagAndIsActive(String branchId,List<String> custNo,Integer deleteFlag,String isActive);

    List<CommonCustInfo> findAllByBranchIdAndCustNoInAndDeleteFlagAndIsActiveAndOuIdAndUsageId(String branchId,List<String> custNo,Integer deleteFlag,String isActive, String ouId, String usageId);

    /**
     * The Pageable limits how many name matches come back and sets their order.
     */
    List<CommonCustInfo> findAllByBranchIdAndCustName(String branchId, String custName, Pageable pageable);
}
