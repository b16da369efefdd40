/*
 * Reads the customer-employee relation rows for a branch and customer, either all of them or the
 * first one that also matches a business type code.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustEmpRelationInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustEmpRelationRepository extends DataBaseRepository<CustEmpRelationInfo, Long> {

    List<CustEmpRelationInfo> findAllByBranchIdAndCustId(String branchId,String custId);

    /**
     * A First query does not fail when several rows share all three keys; it returns one of them,
     * or null when none match.
     */
    CustEmpRelationInfo findFirstByBranchIdAndCustIdAndBusinesTypeCode(String branchId,String custId,String  businesTypeCode);
}
