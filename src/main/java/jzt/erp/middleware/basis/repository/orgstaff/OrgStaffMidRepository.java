/*
 * Stores and queries OrgStaffMidInfo rows with Long keys that link an organization and branch to a
 * staff ID; callers pass the delete-flag value to match.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrgStaffMidInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface OrgStaffMidRepository extends DataBaseRepository<OrgStaffMidInfo, Long> {
    void deleteByOrgIdAndStaffId(String orgId, String staffId);

    /**
     * Removes every link for the staff ID, whatever its delete flag.
     */
    void deleteByStaffId(String staffId);

    OrgStaffMidInfo findByOrgIdAndBranchIdAndStaffIdAndDeleteFlag(String orgId, String branchId, String staffId, Integer deleteFlag);

    List<OrgStaffMidInfo> findOrgStaffInfosByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);
}
