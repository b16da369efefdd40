/*
 * Looks up StaffMidInfo rows with Long keys by staff ID, singly or for a list of IDs, always
 * matching the given delete flag.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.StaffMidInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface StaffMidRepository extends DataBaseRepository<StaffMidInfo, Long> {
    StaffMidInfo findByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);

    List<StaffMidInfo> findByStaffIdInAndDeleteFlag(List<String> staffIds, Integer deleteFlag);
}
