/*
 * Derived lookups and deletes over UserRoleInfo rows, each linking a role to a user.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserRoleInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRoleRepository extends DataBaseRepository<UserRoleInfo,Long>{

    /**
     * Deletes only the rows whose deleteFlag equals the value passed in.
     */
    void deleteByRoleIdAndUserIdAndDeleteFlag(String roleId, String userId, Integer deleteFlag);

    UserRoleInfo findByRoleIdAndUserIdAndDeleteFlag(String roleId, String userId, Integer deleteFlag);

    List<UserRoleInfo> findUserRoleInfosByUserId(String userId);

}
