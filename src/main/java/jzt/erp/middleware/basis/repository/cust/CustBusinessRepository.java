/*
 * Fetches the single customer business row for a branch and customer. Spring Data returns null
 * when none matches and throws when several do.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.cust.CustBusinessInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustBusinessRepository extends DataBaseRepository<CustBusinessInfo, Long> {

   CustBusinessInfo findByBranchIdAndCustId(String branchId, String custId);
}
