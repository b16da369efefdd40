/*
 * Fetches the UserMidInfo row tied to a staff ID, with Long keys.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserMidInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface UserMidRepository extends DataBaseRepository<UserMidInfo, Long> {
    UserMidInfo findByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);

    /**
     * Takes the first row for the staff ID without checking its delete flag.
     */
    UserMidInfo findFirstByStaffId(String staffId);
}
