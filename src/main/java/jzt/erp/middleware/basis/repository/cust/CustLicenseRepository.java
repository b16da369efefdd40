/*
 * Lists the license rows of one customer in one branch. Arguments bind in the order the method
 * name gives them: branchId, then custId.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustLicenseInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustLicenseRepository extends DataBaseRepository<CustLicenseInfo, Long> {

    List<CustLicenseInfo> findAllByBranchIdAndCustId(String branchId, String custId);

}
