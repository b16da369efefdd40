/*
 * Reads every contact-way row of one customer within one branch. The derived query returns an
 * empty list rather than null when nothing matches.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustContactWayInfo;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface CustContactWayRepository extends DataBaseRepository<CustContactWayInfo, Long> {

    List<CustContactWayInfo> findAllByBranchIdAndCustId(String branchId, String custId);

}
