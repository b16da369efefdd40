/*
 * Reads product quality rows filtered by delete flag, either singly by prodId, in bulk by a prodId
 * list, or by serial number within a branch.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdQuality_Info;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdQualityRepository extends DataBaseRepository<ProdQuality_Info, Long> {

    ProdQuality_Info findByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

    List<ProdQuality_Info> findByBranchIdAndDeleteFlagAndProdIdIn(String branchId, int deleteFlag, List<String> prodIds);

    /**
     * Returns a list, so several products sharing one serialNo in a branch all come back.
     */
    List<ProdQuality_Info> findByBranchIdAndSerialNoAndDeleteFlag(String branchId,String serialNo,int deleteFlag);
}
