/*
 * Spring database repository for SealImageInfo rows keyed by Long.
 */
package jzt.erp.middleware.basis.repository.sealImage;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.sealImage.SealImageInfo;

import org.springframework.stereotype.Repository;

/**
 *  印章服务dao
 */
@Repository
public interface SealImageRepository extends DataBaseRepository<SealImageInfo,Long> {


    /**
     * Returns a list, so any number of rows may match the given branchId, type and int isSeal
     * value.
     */
    List<SealImageInfo> findAllByBranchIdAndImageTypeAndIsSeal(String branchId, String type, int isSeal);
}
