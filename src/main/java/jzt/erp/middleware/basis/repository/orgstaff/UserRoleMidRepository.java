/*
 * Finds and deletes UserRoleMidInfo rows with Long keys that pair a role ID with a user ID.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserRoleMidInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleMidRepository extends DataBaseRepository<UserRoleMidInfo, Long> {
    void deleteByRoleIdAndUserIdAndDeleteFlag(String roleId, String userId, Integer deleteFlag);

    UserRoleMidInfo findByRoleIdAndUserIdAndDeleteFlag(String roleId, String userId, Integer deleteFlag);

    /**
     * Returns all of the user's role rows with no delete-flag filter, unlike the two methods
     * above.
     */
    List<UserRoleMidInfo> findUserRoleInfosByUserId(String userId);
}
