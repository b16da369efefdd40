/*
 * Queries OrganizationInfo rows by branch, dept, org name, level and taxpayer number. Most methods
 * are derived from their names. GetOrganizationByMaxOrgLevel is native Oracle SQL: it returns the
 * largest orglevel that starts with the given prefix and whose byte length (lengthb) equals
 * orgLevelLength. For example, prefix "01" with length 4 over "0101", "0102" and "010201" matches
 * only the first two and returns "0102". That gives the highest child code directly under the
 * prefix node, or null if there are no rows.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationInfo;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OrganizationRepository extends DataBaseRepository<OrganizationInfo, Long> {

    OrganizationInfo findByOrgNameAndIsBranchAndDeleteFlag(String org, Integer isBranch,Integer deleteFlag);

    /**
     * Matches on name and flag but takes only rows whose branchId is set, with no isBranch test.
     */
    OrganizationInfo findByOrgNameAndDeleteFlagAndBranchIdIsNotNull(String org, Integer deleteFlag);

    OrganizationInfo findByBranchIdAndIsBranchAndDeleteFlag(String branchId, Integer isBranch, Integer deleteFlag);

    List<OrganizationInfo> findAllByBranchIdAndIsBranch(String branchId, Integer isBranch);

    List<OrganizationInfo> findAllByIsBranchAndDeleteFlag(Integer isBranch, Integer deleteFlag);

    OrganizationInfo findByOrgIdAndDeleteFlag(String orgId, Integer deleteFlag);

    /**
     * Unlike most lookups here, this one applies no deleteFlag filter, so a flagged row can match.
     */
    OrganizationInfo findByOrgLevel(String orgLevel);

    /**
     * Returns one page of rows with the given flag; the Pageable sets page size, index and sort.
     */
    Page<OrganizationInfo> findAllByDeleteFlag(Integer deleteFlag, Pageable pageable);

    OrganizationInfo findByDeptIdAndIsBranch(String deptId, Integer isBranch);

    List<OrganizationInfo> findAllByDeptId(String deptId);

    OrganizationInfo findByDeptIdAndDeleteFlag(String deptId, Integer deleteFlag);

    List<OrganizationInfo> findAllByDeptIdAndDeleteFlag(String deptId,Integer deleteFlag);

    /**
     * Single-result lookup with no flag filter; it throws if the dept id appears on more than one
     * row.
     */
    OrganizationInfo findByDeptId(String deptId);

    /**
     * 根据orgLevel  获取当前层级一级当前节点下的最大级别
     */
    @Query(value ="select max(orglevel) as orglevel from TB_sys_ORGANIZATION where orglevel like :orgLevel ||'%' and lengthb(orglevel)=:orgLevelLenth" ,nativeQuery = true)
    String GetOrganizationByMaxOrgLevel(@Param("orgLevel") String orgLevel, @Param("orgLevelLenth") Integer orgLevelLength);


    List<OrganizationInfo> findAllByEasIdAndDeleteFlag(Integer easId, Integer deleteFlag);

    /**
     * queryFirst returns only the first match, so several branches sharing a taxpayer number give
     * one row instead of an error.
     */
    public OrganizationInfo queryFirstByTaxpayerNoAndIsBranchAndDeleteFlag(String taxpayerNo,Integer isBranch,Integer deleteFlag);

}
