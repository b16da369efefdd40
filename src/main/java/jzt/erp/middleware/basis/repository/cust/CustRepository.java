/*
 * Derives customer master queries from method names. They cover single lookups by id, number or
 * name, bulk lookups by id or name lists, prefix counting, and paged scans by modification time.
 * Several finders take custId before branchId, the reverse of the sibling cust repositories, and
 * since arguments bind in name order, swapping them silently matches nothing.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustMainInfo;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

@Deprecated
public interface CustRepository extends DataBaseRepository<CustMainInfo, Long> {
    /**
     * This plain single-result finder throws if the pair matches several rows. The First variants
     * below return one row instead.
     */
    CustMainInfo findByCustIdAndBranchId(String custId, String branchId);
    CustMainInfo findFirstByCustIdAndBranchIdAndOuId(String custId, String branchId, String ouId);
    CustMainInfo findFirstByCustIdAndBranchIdAndOuIdAndUsageId(String custId, String branchId, String ouId, String usageId);
    /**
     * Use this list form when a customer may have several rows in a branch, such as rows under
     * different ouId or usageId values.
     */
    List<CustMainInfo> findAllByCustIdAndBranchId(String custId, String branchId);

    CustMainInfo  findByCustIdAndBranchIdAndCustName(String custId,String branchId,String custName);

    CustMainInfo findByCustNoAndBranchId(String custNo, String branchId);

    List<CustMainInfo> findAllByBranchIdAndCustNoAndDeleteFlag(String branchId, String custNo, Integer deleteFlag);


    List<CustMainInfo> findByBranchIdAndCustNameAndDeleteFlag(String branchId, String custName,Integer deleteFlag);


    /**
     * The window is half-open, with begin inclusive and end exclusive. Consecutive windows such as
     * [00:00, 01:00) and [01:00, 02:00) therefore never return the same row twice, and a row
     * stamped exactly 01:00 lands only in the second.
     */
    Page<CustMainInfo> findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(String branchId, Date beginModifyTime, Date endModifyTime, Pageable pageRequest);

    /**
     * This is the same half-open time window with no branch filter, so a page can mix rows from
     * every branch.
     */
    Page<CustMainInfo> findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(Date beginModifyTime, Date endModifyTime, Pageable pageRequest);


    /**
     * The highest pk wins: with pk 7 and pk 12 sharing one custCenterId, the row with pk 12 is
     * returned, and null if none share it.
     */
    CustMainInfo findFirstByCustCenterIdOrderByPkDesc(String custCenterId);

    List<CustMainInfo> findAllByCustCenterId(String custCenterId);

    /**
     * 根据branchId和客户编码前缀查询客户个数
     * @param branchId
     * @param custNo
     * @return
     */
    Integer countByBranchIdAndCustNoStartingWith(String branchId, String custNo);

    /**
     * Matches rows whose custId is in the list and whose deleteFlag and isActive equal the given
     * values, with isActive compared as a string.
     */
    List<CustMainInfo> findByBranchIdAndDeleteFlagAndIsActiveAndCustIdIn(String branchId, int deleteFlag, String isActive, List<String> custIds);

    List<CustMainInfo> findByBranchIdAndDeleteFlagAndCustIdIn(String branchId, int deleteFlag, List<String> custIds);

    List<CustMainInfo> findByBranchIdAndPartnerTypeIdAndDeleteFlagAndCustNameIn(String branchId,String partnerTypeId, int deleteFlag, List<String> custNameList);

}
