/*
 * Fetches one customer credit row by branch and customer. It returns null if the row is absent,
 * and Spring Data throws if the pair matches more than one row.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.cust.CustCreditInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustCreditRepository extends DataBaseRepository<CustCreditInfo, Long> {

    CustCreditInfo findByBranchIdAndCustId(String branchId, String custId);

}
