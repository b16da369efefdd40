/*
 * Checks the organization repository and its middle-table twin through their finders, paging, and
 * a query for the highest org level of a given length under a prefix. O1 to O3 are set up so each
 * finder has a row that passes and one that fails on a single key, such as delete flag, branch
 * flag or a missing branch. organization fixes easId at 7 and is package-visible, so other tests
 * here can save organizations too.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationMidInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 9: organizations and their middle table, paging, taxpayer and the highest org level.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class OrganizationRepositoryTest {

    @Autowired
    private OrganizationRepository organizations;

    @Autowired
    private OrganizationMidRepository midOrganizations;

    @Test
    void findsOrganizations() {
        // O1 has no branch. O2 is a live branch under B1. O3 shares O2's name and dept but is not
        // a branch and is flagged deleted.
        organizations.save(organization("O1", "Head", "001", null, "D0", 0, 0, "TX1"));
        organizations.save(organization("O2", "North", "001001", "B1", "D1", 1, 0, "TX1"));
        organizations.save(organization("O3", "North", "001002", "B1", "D1", 0, 1, "TX2"));

        assertThat(organizations.findByOrgNameAndDeleteFlagAndBranchIdIsNotNull("North", 1).getOrgId()).isEqualTo("O3");
        // Head's only row has a null branchId, so the not-null condition drops it.
        assertThat(organizations.findByOrgNameAndDeleteFlagAndBranchIdIsNotNull("Head", 0)).isNull();
        // O3 is returned though flagged deleted, because this finder ignores the flag.
        assertThat(organizations.findAllByBranchIdAndIsBranch("B1", 0)).extracting(OrganizationInfo::getOrgId).containsExactly("O3");
        // The live rows sorted by orgId are O1, O2. Page indexes start at 0, so page 1 of size 1
        // holds O2.
        assertThat(organizations.findAllByDeleteFlag(0, PageRequest.of(1, 1, Sort.by("orgId"))))
                .extracting(OrganizationInfo::getOrgId).containsExactly("O2");
        // O3 also has D1 but is flagged deleted.
        assertThat(organizations.findByDeptIdAndDeleteFlag("D1", 0).getOrgId()).isEqualTo("O2");
        // The result is O1 and O2, since O3 is deleted.
        assertThat(organizations.findAllByEasIdAndDeleteFlag(7, 0)).hasSize(2);
        // O1 shares TX1 but has isBranch 0.
        assertThat(organizations.queryFirstByTaxpayerNoAndIsBranchAndDeleteFlag("TX1", 1, 0).getOrgId()).isEqualTo("O2");
    }

    @Test
    void findsMiddleTableOrganizations() {
        midOrganizations.save(row(OrganizationMidInfo.class, "orgName", "Head", "isBranch", 0, "deleteFlag", 0));
        midOrganizations.save(row(OrganizationMidInfo.class, "orgName", "North", "branchId", "B1", "isBranch", 1, "deleteFlag", 0));

        // The middle-table Head row was saved without a branchId, so it is filtered out.
        assertThat(midOrganizations.findByOrgNameAndDeleteFlagAndBranchIdIsNotNull("Head", 0)).isNull();
        assertThat(midOrganizations.findAllByIsBranchAndDeleteFlag(0, 0)).extracting(OrganizationMidInfo::getOrgName).containsExactly("Head");
    }

    @Test
    void highestOrgLevelOfTheGivenLengthUnderAPrefix() {
        // orgId is L plus the level, so each row gets a distinct id.
        for (String orgLevel : new String[] {"001", "001001", "001002", "001002001", "002003"}) {
            organizations.save(organization("L" + orgLevel, "Level", orgLevel, null, null, 0, 0, null));
        }

        // Of the six-character levels starting with 001, which are 001001 and 001002, the highest
        // is 001002. 002003 has the right length but the wrong prefix.
        assertThat(organizations.GetOrganizationByMaxOrgLevel("001", 6)).isEqualTo("001002");
        // Length 9 leaves only 001002001.
        assertThat(organizations.GetOrganizationByMaxOrgLevel("001", 9)).isEqualTo("001002001");
        // No level starts with 003, so the query returns null.
        assertThat(organizations.GetOrganizationByMaxOrgLevel("003", 6)).isNull();
    }

    static OrganizationInfo organization(String orgId, String orgName, String orgLevel, String branchId, String deptId,
                                         int isBranch, int deleteFlag, String taxpayerNo) {
        return row(OrganizationInfo.class, "orgId", orgId, "orgName", orgName, "orgLevel", orgLevel, "branchId", branchId,
                "deptId", deptId, "isBranch", isBranch, "deleteFlag", deleteFlag, "easId", 7, "taxpayerNo", taxpayerNo);
    }
}
