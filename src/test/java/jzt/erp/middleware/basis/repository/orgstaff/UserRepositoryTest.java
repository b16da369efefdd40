/*
 * Checks the user and user-role repositories, each with a middle-table twin, through finders and
 * derived deletes keyed by staff, user, role and delete flag. user and role build the rows. role
 * is generic, so the same values fill both role types.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserMidInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserRoleInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserRoleMidInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 11: users and their roles, finders and deletes.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class UserRepositoryTest {

    @Autowired
    private UserRepository users;

    @Autowired
    private UserMidRepository midUsers;

    @Autowired
    private UserRoleRepository userRoles;

    @Autowired
    private UserRoleMidRepository midUserRoles;

    @Test
    void findsAndDeletesUsers() {
        // U1 and U2 share S1, and U1 is flagged deleted. U3 is under S2.
        users.saveAll(List.of(user("U1", "S1", 1), user("U2", "S1", 0), user("U3", "S2", 0)));
        midUsers.saveAll(List.of(row(UserMidInfo.class, "staffId", "S1", "deleteFlag", 1), row(UserMidInfo.class, "staffId", "S2", "deleteFlag", 0)));

        assertThat(users.findByStaffIdAndDeleteFlag("S1", 0).getUserId()).isEqualTo("U2");
        // S2 has only one user, U3.
        assertThat(users.findFirstByStaffId("S2").getUserId()).isEqualTo("U3");
        assertThat(users.findAllByStaffIdInAndDeleteFlag(List.of("S1", "S2"), 0)).extracting(UserInfo::getUserId).containsExactlyInAnyOrder("U2", "U3");
        // S1's only middle row is flagged 1, so asking for flag 0 gives null, while
        // findFirstByStaffId, which takes no flag, still returns it.
        assertThat(midUsers.findByStaffIdAndDeleteFlag("S1", 0)).isNull();
        assertThat(midUsers.findFirstByStaffId("S1").getDeleteFlag()).isEqualTo(1);
        // Only U2 is removed; the other S1 user stays.
        users.deleteAllByUserId("U2");
        assertThat(users.findAll()).extracting(UserInfo::getUserId).containsExactlyInAnyOrder("U1", "U3");
    }

    @Test
    void roleDeleteKeepsRowsWithAnotherDeleteFlag() {
        // R1-U1 is saved twice, with flags 0 and 1, plus R1-U2 with flag 0.
        userRoles.saveAll(List.of(role(UserRoleInfo.class, "R1", "U1", 0), role(UserRoleInfo.class, "R1", "U1", 1), role(UserRoleInfo.class, "R1", "U2", 0)));
        midUserRoles.saveAll(List.of(role(UserRoleMidInfo.class, "R1", "U1", 0), role(UserRoleMidInfo.class, "R1", "U1", 1)));

        // The flag is part of the match: the main table loses R1-U1 with flag 0, and the middle
        // table loses R1-U1 with flag 1.
        userRoles.deleteByRoleIdAndUserIdAndDeleteFlag("R1", "U1", 0);
        midUserRoles.deleteByRoleIdAndUserIdAndDeleteFlag("R1", "U1", 1);

        // Only the flag-1 row of U1 is left in the main table.
        assertThat(userRoles.findUserRoleInfosByUserId("U1")).extracting(UserRoleInfo::getDeleteFlag).containsExactly(1);
        // U2's row has a different user and is untouched.
        assertThat(userRoles.findByRoleIdAndUserIdAndDeleteFlag("R1", "U2", 0)).isNotNull();
        // Only the flag-0 row of U1 is left in the middle table.
        assertThat(midUserRoles.findUserRoleInfosByUserId("U1")).extracting(UserRoleMidInfo::getDeleteFlag).containsExactly(0);
        assertThat(midUserRoles.findByRoleIdAndUserIdAndDeleteFlag("R1", "U1", 0)).isNotNull();
    }

    private static UserInfo user(String userId, String staffId, int deleteFlag) {
        return row(UserInfo.class, "userId", userId, "staffId", staffId, "deleteFlag", deleteFlag);
    }

    private static <T> T role(Class<T> type, String roleId, String userId, int deleteFlag) {
        return row(type, "roleId", roleId, "userId", userId, "deleteFlag", deleteFlag);
    }
}
