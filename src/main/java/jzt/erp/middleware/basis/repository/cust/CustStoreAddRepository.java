package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustStoreAddInfo;

import org.springframework.stereotype.Repository;

/**
 * Lists every store-address row for one customer in one branch; the list is empty when nothing
 * matches.
 */
@Repository
@Deprecated
public interface CustStoreAddRepository extends DataBaseRepository<CustStoreAddInfo, Long> {

    List<CustStoreAddInfo> findAllByBranchIdAndCustId(String branchId, String custId);

}
