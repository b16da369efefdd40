/*
 * Returns the one qualification row of a customer within a branch. The result is null when absent,
 * and Spring Data raises an error on duplicates.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.cust.CustQualificationInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustQualityRepository extends DataBaseRepository<CustQualificationInfo, Long> {

    CustQualificationInfo findByBranchIdAndCustId(String branchId, String custId);

}
