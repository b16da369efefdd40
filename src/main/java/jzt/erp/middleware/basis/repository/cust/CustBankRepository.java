/*
 * Looks up customer bank rows by branch and customer through a query that Spring Data derives from
 * the method name, with a Long entity key.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustBankInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustBankRepository extends DataBaseRepository<CustBankInfo, Long> {

    List<CustBankInfo> findAllByBranchIdAndCustId(String branchId, String custId);
}
