/*
 * Fetches one product authorization row by product, branch and delete flag. prodId comes first,
 * and the result is null if absent.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdAuth_Info;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdAuthRepository extends DataBaseRepository<ProdAuth_Info, Long> {

    ProdAuth_Info findByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

}
