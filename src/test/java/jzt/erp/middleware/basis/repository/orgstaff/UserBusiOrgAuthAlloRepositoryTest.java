/*
 * Checks the user business-org authorization repository. It covers a three-key finder, three
 * derived deletes applied in turn to the same rows, and updateStatusByOrgIds, which flags as
 * deleted a user's rows outside the given organizations. auth builds every row live with delete
 * flag 0. The second test also saves organizations through OrganizationRepository, so the update
 * has organizations to match against.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.UserBusiOrgAuthAlloInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Job 12: users' business-org authorization, its deletes and its soft delete outside given orgs.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class UserBusiOrgAuthAlloRepositoryTest {

    @Autowired
    private UserBusiOrgAuthAlloRepository repository;

    @Autowired
    private OrganizationRepository organizations;

    @Test
    void findsAndDeletesAuthorizations() {
        // U1 holds A1 and A2, U2 holds A1, and U3 holds A3.
        repository.saveAll(List.of(auth("A1", "U1", "B1"), auth("A2", "U1", "B2"), auth("A1", "U2", "B1"), auth("A3", "U3", "B1")));

        assertThat(repository.findByBusiOrgAuthIdAndUserIdAndDeleteFlag("A2", "U1", 0).getBranchId()).isEqualTo("B2");
        // Only U2's A1 row goes; U1's A1 row stays.
        repository.deleteAllByBusiOrgAuthIdAndUserId("A1", "U2");
        assertThat(repository.findByBusiOrgAuthIdAndUserIdAndDeleteFlag("A1", "U2", 0)).isNull();
        assertThat(repository.findByBusiOrgAuthIdAndUserIdAndDeleteFlag("A1", "U1", 0)).isNotNull();
        // Removes A2 and U3's A3, leaving U1's A1.
        repository.deleteAllByBusiOrgAuthIdIn(List.of("A2", "A3"));
        assertThat(repository.findAll()).extracting(UserBusiOrgAuthAlloInfo::getBusiOrgAuthId).containsExactly("A1");
        repository.deleteAllByUserId("U1");
        assertThat(repository.findAll()).isEmpty();
    }

    @Test
    void softDeletesOnlyTheUsersRowsOutsideTheGivenOrgs() {
        // O1 has branch B1 and O2 has branch B2. No organization has B3.
        organizations.save(OrganizationRepositoryTest.organization("O1", "North", "001", "B1", null, 1, 0, null));
        organizations.save(OrganizationRepositoryTest.organization("O2", "South", "002", "B2", null, 1, 0, null));
        // U1 has rows in B1, B2 and B3; U2 has one row in B3.
        repository.saveAll(List.of(auth("A1", "U1", "B1"), auth("A2", "U1", "B2"), auth("A3", "U1", "B3"), auth("A3", "U2", "B3")));

        // With O1 given, U1's rows in B2 and B3 are flagged, so 2 rows change. The B1 row stays
        // live because it is O1's branch. U2's B3 row is untouched because it belongs to another
        // user. B3 is flagged even though no organization has it.
        assertThat(repository.updateStatusByOrgIds(List.of("O1"), "U1")).isEqualTo(2);
        assertThat(repository.findAll()).extracting(UserBusiOrgAuthAlloInfo::getUserId, UserBusiOrgAuthAlloInfo::getBranchId,
                UserBusiOrgAuthAlloInfo::getDeleteFlag).containsExactlyInAnyOrder(
                tuple("U1", "B1", 0), tuple("U1", "B2", 1), tuple("U1", "B3", 1), tuple("U2", "B3", 0));
    }

    private static UserBusiOrgAuthAlloInfo auth(String busiOrgAuthId, String userId, String branchId) {
        return row(UserBusiOrgAuthAlloInfo.class, "busiOrgAuthId", busiOrgAuthId, "userId", userId, "branchId", branchId, "deleteFlag", 0);
    }
}
