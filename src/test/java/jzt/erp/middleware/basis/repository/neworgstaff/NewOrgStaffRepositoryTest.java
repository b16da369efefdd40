/*
 * Checks the new organization and staff repositories with two rows each, one stamped EARLY and one
 * LATE. The two times give the max-modify-time queries a known answer. The LATE row is saved
 * first, so an ascending order by modify time has to reverse the save order to pass.
 */
package jzt.erp.middleware.basis.repository.neworgstaff;

import java.sql.Timestamp;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.neworgstaff.NewOrganizationInfo;
import jzt.erp.middleware.basis.contracts.entity.neworgstaff.NewStaffInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 8: new organizations and staff, their latest modify time and company order.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class NewOrgStaffRepositoryTest {

    /**
     * The asserts rely only on EARLY coming before LATE.
     */
    private static final Timestamp EARLY = Timestamp.valueOf("2030-01-01 08:00:00");

    private static final Timestamp LATE = Timestamp.valueOf("2030-01-02 09:30:00");

    @Autowired
    private NewOrganizationRepository organizations;

    @Autowired
    private NewStaffRepository staff;

    @Test
    void findsNewOrganizations() {
        // late is D1 Sales with type T1 and isTB 1; early is D2 Stock with type T2 and isTB 0.
        // Both belong to company C1.
        NewOrganizationInfo late = organizations.save(row(NewOrganizationInfo.class, "deptId", "D1", "deptName", "Sales",
                "unitTypeId", "T1", "isTB", 1, "companyId", "C1", "deleteFlag", 0, "lastModifyTime", LATE));
        NewOrganizationInfo early = organizations.save(row(NewOrganizationInfo.class, "deptId", "D2", "deptName", "Stock",
                "unitTypeId", "T2", "isTB", 0, "companyId", "C1", "deleteFlag", 0, "lastModifyTime", EARLY));

        assertThat(organizations.findByDeptId("D2").getPk()).isEqualTo(early.getPk());
        // D3 has no row, so only two rows come back.
        assertThat(organizations.findAllByDeptIdIn(List.of("D1", "D2", "D3"))).hasSize(2);
        // The type list holds T1 and T2, and late matches on T1 with isTB 1.
        assertThat(organizations.findByDeptNameAndUnitTypeIdInAndIsTB("Sales", List.of("T1", "T2"), 1).getPk()).isEqualTo(late.getPk());
        // Same name and type, but no Sales row has isTB 0.
        assertThat(organizations.findByDeptNameAndUnitTypeIdInAndIsTB("Sales", List.of("T1"), 0)).isNull();
        // late's type is T1, so its pk alone does not match.
        assertThat(organizations.findByPkAndUnitTypeId(late.getPk(), "T2")).isNull();
        assertThat(organizations.findAllByUnitTypeId("T2")).extracting(NewOrganizationInfo::getDeptId).containsExactly("D2");
        assertThat(organizations.findAllByDeptName("Sales")).extracting(NewOrganizationInfo::getDeptId).containsExactly("D1");
        assertThat(organizations.GetMaxLastmodifytime()).isEqualTo(LATE);
        // D2 comes first because EARLY sorts before LATE, even though D2 was saved second.
        assertThat(organizations.findAllByCompanyIdOrderByLastModifyTimeAsc("C1"))
                .extracting(NewOrganizationInfo::getDeptId).containsExactly("D2", "D1");
    }

    @Test
    void findsNewStaff() {
        // P1 is live and stamped LATE; P2 is flagged deleted and stamped EARLY.
        staff.save(row(NewStaffInfo.class, "personId", "P1", "deptId", "D1", "companyId", "C1", "deleteFlag", 0, "lastModifyTime", LATE));
        staff.save(row(NewStaffInfo.class, "personId", "P2", "deptId", "D1", "companyId", "C1", "deleteFlag", 1, "lastModifyTime", EARLY));

        // LATE belongs to the live P1, so this does not show whether deleted rows count toward the
        // maximum.
        assertThat(staff.GetMaxLastmodifytime()).isEqualTo(LATE);
        assertThat(staff.findByDeptIdAndDeleteFlag("D1", 1).getPersonId()).isEqualTo("P2");
        assertThat(staff.findAllByPersonIdIn(List.of("P1", "P3"))).extracting(NewStaffInfo::getPersonId).containsExactly("P1");
        // P2 appears though flagged deleted, because this ordered finder does not filter on the
        // flag.
        assertThat(staff.findAllByCompanyIdOrderByLastModifyTimeAsc("C1")).extracting(NewStaffInfo::getPersonId).containsExactly("P2", "P1");
    }
}
