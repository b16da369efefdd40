/*
 * Returns the single product business row for a product, branch and delete flag, or null. Spring
 * Data throws if the keys match several rows.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdBusiness_Info;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdBusinessRepository extends DataBaseRepository<ProdBusiness_Info, Long> {

    ProdBusiness_Info findByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

}
