/*
 * Queries main customer records by customer id, number or name within a branch, with variants
 * narrowed by ouId and usageId. It also pages through records by last-modified time windows. One
 * lookup carries a RedisQuery annotation that points at a cache repository method.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;
import com.jzt.wotu.middleware.redisrps.RedisQuery;

import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustMainEntity;
import jzt.erp.middleware.basis.repository.redis.CustMainEntityCacheRepository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

/**
 * {@link CustMainEntity} 数据库仓库
 */
@Repository
public interface CustMainEntityRepository extends DataBaseRepository<CustMainEntity, Long> {
    List<CustMainEntity> findAllByCustIdAndBranchId( String custId,String branchId);

    /**
     * Skips the row with the given pk and returns the other records that share the customer id and
     * branch.
     */
    List<CustMainEntity> findAllByCustIdAndBranchIdAndPkNot(String custId, String branchId, long pk);

    CustMainEntity findFirstByCustIdAndBranchIdAndOuId(String custId, String branchId, String ouId);

    /**
     * The annotation names the cache repository class and method, and lists lowercase parameter
     * names in the same order as this method's arguments.
     */
    @RedisQuery(clazz = CustMainEntityCacheRepository.class,
            method = "findByCustIdAndBranchIdAndOuIdAndUsageId",
            parameters = {"custid", "branchid", "ouid", "usageid"})
    CustMainEntity findByCustIdAndBranchIdAndOuIdAndUsageId(String custId, String branchId, String ouId, String usageId);

    CustMainEntity findFirstByCustNoAndBranchIdAndDeleteFlag(String custNo , String branchId,Integer deleteFlag);

    /**
     * Prefix match returning the lowest custNo in ascending order; prefix C01 with rows C011 and
     * C010 yields C010.
     */
    CustMainEntity findFirstByCustNoStartingWithAndBranchIdAndDeleteFlagOrderByCustNoAsc(String custNo , String branchId,Integer deleteFlag);

    CustMainEntity findByCustNoAndBranchIdAndOuIdAndUsageId(String custNo, String branchId, String ouId, String usageId);

    List<CustMainEntity> findByBranchIdAndCustNameAndDeleteFlag(String branchId,String custName,Integer deleteFlag);

    CustMainEntity findByBranchIdAndCustIdAndCustNameAndOuIdAndUsageId(String branchId,String custId, String custName,String ouId, String usageId);

    /**
     * The window is half-open, start inclusive and end exclusive, so windows sharing a boundary
     * never return the same row twice.
     */
    Page<CustMainEntity> findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(String branchId, Date startDate, Date endDate, Pageable pg);
    Page<CustMainEntity> findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(Date startDate, Date endDate, Pageable pg);

    /**
     * Returns every record linked to the given customer-center id.
     */
    List<CustMainEntity> findAllByCustCenterId(String custCenterId);
}
