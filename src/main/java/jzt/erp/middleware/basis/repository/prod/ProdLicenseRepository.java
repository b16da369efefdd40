/*
 * Lists every product license row for a product in a branch with the given delete flag. The list
 * is empty when nothing matches, never null.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdLicense_Info;

import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdLicenseRepository extends DataBaseRepository<ProdLicense_Info, Long> {

    List<ProdLicense_Info> findAllByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

}
