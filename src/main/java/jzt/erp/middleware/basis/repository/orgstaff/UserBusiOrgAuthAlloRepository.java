/*
 * Manages UserBusiOrgAuthAlloInfo rows, which tie a user to a business-org authorization. It
 * offers derived lookups and hard deletes, plus one native bulk update that soft-deletes rows.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserBusiOrgAuthAlloInfo;

import org.springframework.data.jpa.repository.Modifying;
import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.transaction.annotation.Transactional;

public interface UserBusiOrgAuthAlloRepository extends DataBaseRepository<UserBusiOrgAuthAlloInfo,Long> {

    public void deleteAllByBusiOrgAuthIdAndUserId(String busiOrgAuthId, String userId);

    UserBusiOrgAuthAlloInfo findByBusiOrgAuthIdAndUserIdAndDeleteFlag(String busiOrgAuthId, String userId, Integer deleteFlag);

    void deleteAllByUserId(String userId);

    void deleteAllByBusiOrgAuthIdIn(List<String> busiOrgAuthId);

    /**
     * Runs in its own transaction. It sets DELETEFLAG to 1 on the user's rows whose BRANCHID is
     * not a branch of any given org, and returns the number of rows changed. Example: the user has
     * rows for branches A and B, and orgIds resolve only to A, so the B row is flagged and 1 is
     * returned. clearAutomatically clears the persistence context so later reads don't get stale
     * cached entities.
     */
    @Transactional
    @Modifying(clearAutomatically = true)
    @Query(value = "UPDATE TB_SYS_USERBUSIORGAUTHALLO SET DELETEFLAG = 1 WHERE USERID = :username and BRANCHID NOT IN (SELECT BRANCHID FROM TB_SYS_ORGANIZATION WHERE ORGID IN(:orgIds)) ", nativeQuery = true)
    public int updateStatusByOrgIds(@Param("orgIds") List<String> orgIds, @Param("username") String username);

}
