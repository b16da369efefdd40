/*
 * Reads customer-to-employee relation rows for a branch and customer, as full lists or as one row
 * per business type code, each with an ouId and usageId variant.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustEmpRelEntity;

import org.springframework.stereotype.Repository;

/**
 * {@link CustEmpRelEntity} 数据库仓库
 */
@Repository
public interface CustEmpRelEntityRepository extends DataBaseRepository<CustEmpRelEntity, Long> {
    List<CustEmpRelEntity> findAllByBranchIdAndCustId(String branchId, String custId);

    List<CustEmpRelEntity> findAllByBranchIdAndCustIdAndOuIdAndUsageId(String branchId, String custId, String ouId, String usageId);

    /**
     * Gives the first relation of the given business type code, or null, so callers get at most
     * one row even when several match.
     */
    CustEmpRelEntity findFirstByBranchIdAndCustIdAndBusinesTypeCode(String branchId, String custId, String businesTypeCode);

    /**
     * Same pick-first rule, restricted further to one ouId and usageId pair.
     */
    CustEmpRelEntity findFirstByBranchIdAndCustIdAndOuIdAndUsageIdAndBusinesTypeCode(String branchId, String custId, String ouId, String usageId, String businesTypeCode);
}
