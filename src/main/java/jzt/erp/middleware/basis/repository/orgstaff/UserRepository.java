/*
 * Derived queries and deletes over UserInfo rows, looked up by user id or by linked staff id.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface UserRepository extends DataBaseRepository<UserInfo,Long>{

    void deleteAllByUserId(String userId);

    UserInfo findByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);

    /**
     * First returns one row even if a user id repeats, and ignores deleteFlag.
     */
    UserInfo findFirstByUserId(String userId);

    UserInfo findFirstByStaffId(String staffId);

    List<UserInfo> findAllByStaffIdInAndDeleteFlag(List<String> staffIds, Integer deleteFlag);

}
