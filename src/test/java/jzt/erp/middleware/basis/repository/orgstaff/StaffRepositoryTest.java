/*
 * Checks the staff and org-staff link repositories, each with a middle-table twin, through their
 * finders and derived deletes. Deletes run inside the test's transaction, and the findAll checks
 * after them read the remaining rows in that same transaction before it is rolled back. link
 * builds rows for both link types, always in branch B1.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrgStaffInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrgStaffMidInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.StaffInfo;
import jzt.erp.middleware.basis.contracts.entity.orgstaff.StaffMidInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 10: staff and their links to organizations, finders and deletes.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class StaffRepositoryTest {

    @Autowired
    private StaffRepository staff;

    @Autowired
    private StaffMidRepository midStaff;

    @Autowired
    private OrgStaffRepository orgStaff;

    @Autowired
    private OrgStaffMidRepository midOrgStaff;

    @Test
    void findsStaff() {
        // S1 and S2 share staff number and HR id and differ only in delete flag.
        staff.save(row(StaffInfo.class, "staffId", "S1", "staffNo", "NO1", "hrStaffId", "H1", "deleteFlag", 0));
        StaffInfo removed = staff.save(row(StaffInfo.class, "staffId", "S2", "staffNo", "NO1", "hrStaffId", "H1", "deleteFlag", 1));
        // Both middle rows are live, unlike the main table where S2 is flagged.
        midStaff.saveAll(List.of(row(StaffMidInfo.class, "staffId", "S1", "deleteFlag", 0), row(StaffMidInfo.class, "staffId", "S2", "deleteFlag", 0)));

        assertThat(staff.findByStaffIdAndDeleteFlag("S2", 1).getPk()).isEqualTo(removed.getPk());
        // S2 is asked for but is flagged deleted, so only S1 matches.
        assertThat(staff.findByStaffIdInAndDeleteFlag(List.of("S1", "S2"), 0)).extracting(StaffInfo::getStaffId).containsExactly("S1");
        assertThat(staff.findAllByDeleteFlag(1, Pageable.ofSize(5))).extracting(StaffInfo::getStaffId).containsExactly("S2");
        // Of the two H1 rows, only S2 is flagged 1.
        assertThat(staff.findDistinctFirstByHrStaffIdAndDeleteFlag("H1", 1).getStaffId()).isEqualTo("S2");
        assertThat(staff.findByHrStaffIdAndDeleteFlag("H1", 0)).extracting(StaffInfo::getStaffId).containsExactly("S1");
        // Both middle rows have flag 0, so both match.
        assertThat(midStaff.findByStaffIdInAndDeleteFlag(List.of("S1", "S2"), 0)).hasSize(2);
    }

    @Test
    void findsAndDeletesOrgStaffLinks() {
        // Three B1 links come from link, plus one B2 link for S3, which is the only row with
        // isPersonnel set.
        orgStaff.saveAll(List.of(link(OrgStaffInfo.class, "O1", "S1", 0), link(OrgStaffInfo.class, "O2", "S1", 1), link(OrgStaffInfo.class, "O1", "S2", 0),
                row(OrgStaffInfo.class, "orgId", "O3", "branchId", "B2", "staffId", "S3", "deleteFlag", 0, "isPersonnel", 1)));
        midOrgStaff.saveAll(List.of(link(OrgStaffMidInfo.class, "O1", "S1", 0), link(OrgStaffMidInfo.class, "O2", "S1", 1), link(OrgStaffMidInfo.class, "O1", "S2", 0)));

        // O2-S1 is the only link flagged deleted.
        assertThat(orgStaff.findByOrgIdAndBranchIdAndStaffIdAndDeleteFlag("O2", "B1", "S1", 1).getOrgId()).isEqualTo("O2");
        // S1's O2 link is flagged deleted, so only O1 remains.
        assertThat(orgStaff.findAllByStaffIdAndDeleteFlag("S1", 0)).extracting(OrgStaffInfo::getOrgId).containsExactly("O1");
        assertThat(orgStaff.findAllByStaffIdAndDeleteFlagAndIsPersonnel("S3", 0, 1)).extracting(OrgStaffInfo::getOrgId).containsExactly("O3");
        assertThat(midOrgStaff.findByOrgIdAndBranchIdAndStaffIdAndDeleteFlag("O1", "B1", "S2", 0).getStaffId()).isEqualTo("S2");
        // In the middle table, S1's flagged link is O2.
        assertThat(midOrgStaff.findOrgStaffInfosByStaffIdAndDeleteFlag("S1", 1)).extracting(OrgStaffMidInfo::getOrgId).containsExactly("O2");

        // These deletes match on org and staff only, whatever the branch or flag: O1-S1 goes and
        // O2-S1 stays.
        orgStaff.deleteByOrgIdAndStaffId("O1", "S1");
        assertThat(orgStaff.findAllByStaffId("S1")).extracting(OrgStaffInfo::getOrgId).containsExactly("O2");
        // Removes S1's remaining O2 link even though it is flagged deleted.
        orgStaff.deleteByStaffId("S1");
        assertThat(orgStaff.findAll()).extracting(OrgStaffInfo::getStaffId).containsExactlyInAnyOrder("S2", "S3");
        // Removing O1-S2 and then both S1 rows empties the middle table.
        midOrgStaff.deleteByOrgIdAndStaffId("O1", "S2");
        midOrgStaff.deleteByStaffId("S1");
        assertThat(midOrgStaff.findAll()).isEmpty();
    }

    private static <T> T link(Class<T> type, String orgId, String staffId, int deleteFlag) {
        return row(type, "orgId", orgId, "branchId", "B1", "staffId", staffId, "deleteFlag", deleteFlag);
    }
}
