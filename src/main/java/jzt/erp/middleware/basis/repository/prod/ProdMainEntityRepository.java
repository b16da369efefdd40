/*
 * Queries ProdMainEntity rows by branch together with product number, product id, serial number,
 * io id, or a modify-time window. Spring Data derives each query from the method name. One lookup
 * is annotated to tie it to a Redis cache repository.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;
import com.jzt.wotu.middleware.redisrps.RedisQuery;

import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdMainEntity;
import jzt.erp.middleware.basis.repository.redis.ProdMainEntityCacheRepository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
public interface ProdMainEntityRepository extends DataBaseRepository<ProdMainEntity,Long> {

    /**
     * Single result; it throws if branch, product number and io id match more than one row.
     */
    ProdMainEntity findByBranchIdAndProdNoAndIoId(String branchId, String prodNo, String ioId);

    List<ProdMainEntity> findAllByBranchIdAndProdNo(String branchId, String prodNo);

    /**
     * Orders by primary key, highest first.
     */
    List<ProdMainEntity> findAllByBranchIdAndBlocIdOrderByPkDesc(String branchId, String blocId);

    List<ProdMainEntity> findByBranchIdAndProdNoAndProdStateAndDeleteFlag(String branchId, String prodNo, int prodState, int deleteFlag);

    List<ProdMainEntity> findByBranchIdAndSerialNoAndIoIdAndDeleteFlag(String branchId,String serialNo,String ioId,int deleteFlag);

    List<ProdMainEntity> findAllByBranchIdAndProdId(String branchId, String prodId);

    /**
     * Excludes the row whose pk is given, leaving the other rows of the same product in the
     * branch.
     */
    List<ProdMainEntity> findAllByBranchIdAndProdIdAndPkNot(String branchId, String prodId,long pk);

    /**
     * The annotation names the method of the same name on ProdMainEntityCacheRepository, and lists
     * its parameters in order as branchid, prodid and ioid.
     */
    @RedisQuery(clazz = ProdMainEntityCacheRepository.class,method = "findByBranchIdAndProdIdAndIoId",parameters = {"branchid","prodid","ioid"})
    ProdMainEntity findByBranchIdAndProdIdAndIoId(String branchId,String prodId,String ioId);

    /**
     * The window includes sTime and excludes eTime, so back-to-back windows such as [09:00, 10:00)
     * and [10:00, 11:00) never return a row twice.
     */
    Page<ProdMainEntity> findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(String branchId, Date sTime, Date eTime, Pageable pageable);

    Page<ProdMainEntity> findAllByBranchIdAndDeleteFlagAndIsActive(String branchId,int deleteFlag,String isActive,Pageable pageable);

    /**
     * The same half-open time window as above, but across all branches.
     */
    Page<ProdMainEntity> findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(Date sTime, Date eTime, Pageable pageable);
}
