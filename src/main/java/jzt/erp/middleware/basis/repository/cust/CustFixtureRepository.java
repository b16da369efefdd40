/*
 * Returns all fixture rows of a customer in a branch, or an empty list if there are none.
 * Arguments bind in name order, so branchId comes first.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustFixtureInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustFixtureRepository extends DataBaseRepository<CustFixtureInfo, Long> {

    List<CustFixtureInfo> findAllByBranchIdAndCustId(String branchId, String custId);
}
