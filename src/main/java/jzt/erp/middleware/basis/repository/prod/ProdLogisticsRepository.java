/*
 * Fetches one product logistics row keyed by prodId, branchId and deleteFlag, in that argument
 * order. The result is null when missing.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdLogistics_Info;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdLogisticsRepository extends DataBaseRepository<ProdLogistics_Info, Long> {

    ProdLogistics_Info findByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

}
