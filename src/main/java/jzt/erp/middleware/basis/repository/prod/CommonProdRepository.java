/*
 * Derived queries over CommonProdInfo product rows, scoped by branch and filtered by product id or
 * number, deleteFlag, isActive and prodState. The Page methods return one page per call.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.CommonProdInfo;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
public interface CommonProdRepository extends DataBaseRepository<CommonProdInfo,Long> {

    CommonProdInfo findByBranchIdAndProdId(String branchId,String prodId);

    List<CommonProdInfo> findAllByBranchIdAndProdIdIn(String branchId,List<String> prodIds);

    /**
     * StartingWith is a prefix match on prodNo, so "A1" also matches "A10" and "A123".
     */
    List<CommonProdInfo> findAllByBranchIdAndProdNoStartingWithAndDeleteFlagAndIsActiveAndProdState(String branchId, String prodNo, Integer deleteFlag, String isActive, Integer prodState);

    /**
     * Returns the first prefix match only and does not check isActive or prodState.
     */
    CommonProdInfo findFirstByBranchIdAndProdNoStartingWithAndDeleteFlag(String branchId, String prodNo, Integer deleteFlag);

    /**
     * Exact match against a list of product numbers; isActive is compared as a String while
     * prodState is an Integer.
     */
    List<CommonProdInfo> findAllByBranchIdAndProdNoInAndDeleteFlagAndIsActiveAndProdState(String branchId, List<String> prodNo, Integer deleteFlag, String isActive, Integer prodState);

    List<CommonProdInfo> findAllByBranchIdAndProdNoAndDeleteFlagAndIsActive(String branchId, String prodNo, Integer deleteFlag, String isActive);

    Page<CommonProdInfo> findAllByDeleteFlagAndIsActive(Integer deleteFlag,String isActive,Pageable pageable);

    Page<CommonProdInfo> findAllByBranchIdAndDeleteFlagAndIsActive(String branchId, Integer deleteFlag, String isActive, Pageable pageable);
}
