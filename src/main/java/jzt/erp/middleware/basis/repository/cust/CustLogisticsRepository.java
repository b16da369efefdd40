/*
 * Fetches the single logistics row for a branch and customer. The result is null when missing, and
 * Spring Data throws if the pair is not unique.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.cust.CustLogisticsInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustLogisticsRepository extends DataBaseRepository<CustLogisticsInfo, Long> {

    CustLogisticsInfo findByBranchIdAndCustId(String branchId, String custId);

}
