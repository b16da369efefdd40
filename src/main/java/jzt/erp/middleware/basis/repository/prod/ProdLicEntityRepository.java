/*
 * Derived queries over ProdLicEntity rows, matched by branch, product id and deleteFlag.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdLicEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface ProdLicEntityRepository extends DataBaseRepository<ProdLicEntity,Long> {
    /**
     * deleteFlag is a primitive int, so a null flag cannot be passed.
     */
    List<ProdLicEntity> findAllByProdIdAndBranchIdAndDeleteFlag(String prodId, String branchId, int deleteFlag);

    /**
     * ioId narrows the match to one io id.
     */
    List<ProdLicEntity> findAllByBranchIdAndProdIdAndIoIdAndDeleteFlag(String branchId,String prodId,String ioId,int deleteFlag);
}
