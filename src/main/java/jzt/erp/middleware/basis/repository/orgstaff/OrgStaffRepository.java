/*
 * Spring Data builds each query from the method name over OrgStaffInfo rows, which link an
 * organization, a branch and a staff member under a Long key. Delete-by methods remove rows that
 * match. Methods that take deleteFlag match that column as well, so flagged rows can be kept out
 * of a read.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrgStaffInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface OrgStaffRepository extends DataBaseRepository<OrgStaffInfo,Long>{

    void deleteByOrgIdAndStaffId(String orgId,String staffId);

    void deleteByStaffId(String staffId);

    /**
     * This returns a single entity, so Spring Data throws if more than one row matches; callers
     * expect org, branch, staff and flag to pick out at most one link.
     */
    OrgStaffInfo findByOrgIdAndBranchIdAndStaffIdAndDeleteFlag(String orgId, String branchId, String staffId, Integer deleteFlag);

    public List<OrgStaffInfo> findAllByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);

    OrgStaffInfo findByOrgIdAndStaffId(String orgId, String staffId);

    List<OrgStaffInfo> findAllByStaffId(String staffId);

    List<OrgStaffInfo> findAllByOrgId(String orgId);

    List<OrgStaffInfo> findAllByBranchId(String branchId);

    /**
     * isPersonnel is one more equality filter on top of the staff id and the flag.
     */
    List<OrgStaffInfo> findAllByStaffIdAndDeleteFlagAndIsPersonnel(String staffId, Integer deleteFlag, Integer isPersonnel);
}
