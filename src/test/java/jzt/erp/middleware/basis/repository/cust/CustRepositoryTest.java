/*
 * Checks the legacy customer master repository. It covers finders by customer, number, delete
 * flag, center, partner type and names, a modify-time window, and a count by number prefix. The
 * three finder-test rows are chosen so each assertion has one matching row while the others differ
 * in a single key. cust fixes branch B1, usage U1, center CC1, partner type PT and the active
 * flag.
 */
package jzt.erp.middleware.basis.repository.cust;

import java.sql.Timestamp;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CustMainInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 6: the legacy customer master, its count by number prefix and time windows.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class CustRepositoryTest {

    @Autowired
    private CustRepository repository;

    @Test
    void findsLegacyCustomerRows() {
        // first and second both belong to C1 and differ in OU, delete flag and hour. other is C2
        // at 02:00.
        CustMainInfo first = repository.save(cust("C1", "N10", "OU1", 0, "2004-01-01 00:00:00"));
        CustMainInfo second = repository.save(cust("C1", "N11", "OU2", 1, "2004-01-01 01:00:00"));
        CustMainInfo other = repository.save(cust("C2", "N20", "OU1", 0, "2004-01-01 02:00:00"));

        assertThat(repository.findByCustIdAndBranchId("C2", "B1").getPk()).isEqualTo(other.getPk());
        assertThat(repository.findFirstByCustIdAndBranchIdAndOuIdAndUsageId("C1", "B1", "OU1", "U1").getPk()).isEqualTo(first.getPk());
        // The result is empty because N11's only row is flagged 1.
        assertThat(repository.findAllByBranchIdAndCustNoAndDeleteFlag("B1", "N11", 0)).isEmpty();
        // The window 01:00 to 02:00 holds second. other, stamped exactly 02:00, falls on the
        // excluded end.
        assertThat(repository.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                time("2004-01-01 01:00:00"), time("2004-01-01 02:00:00"), Pageable.unpaged())).extracting(CustMainInfo::getPk).containsExactly(second.getPk());
        // All three rows share CC1. The test expects the last saved row, other, to carry the
        // highest pk.
        assertThat(repository.findFirstByCustCenterIdOrderByPkDesc("CC1").getPk()).isEqualTo(other.getPk());
        // Among C1 and C2, only second is flagged 1.
        assertThat(repository.findByBranchIdAndDeleteFlagAndCustIdIn("B1", 1, List.of("C1", "C2"))).extracting(CustMainInfo::getPk).containsExactly(second.getPk());
        // Cust C3 matches no row and Cust C1 is not asked for, which leaves other.
        assertThat(repository.findByBranchIdAndPartnerTypeIdAndDeleteFlagAndCustNameIn("B1", "PT", 0, List.of("Cust C2", "Cust C3")))
                .extracting(CustMainInfo::getPk).containsExactly(other.getPk());
    }

    @Test
    void countsCustomersByNumberPrefix() {
        // Prefix A1 fits A10 and A105. A2 does not, and XA10 contains A1 but does not start with
        // it.
        repository.save(cust("C1", "A10", "OU1", 0, "2004-01-01 00:00:00"));
        repository.save(cust("C2", "A105", "OU1", 1, "2004-01-01 00:00:00"));
        repository.save(cust("C3", "A2", "OU1", 0, "2004-01-01 00:00:00"));
        repository.save(cust("C4", "XA10", "OU1", 0, "2004-01-01 00:00:00"));

        // The count is 2, and A105 is included though it is flagged deleted, so the count does not
        // filter on the delete flag.
        assertThat(repository.countByBranchIdAndCustNoStartingWith("B1", "A1")).isEqualTo(2);
        // Every row is in B1, so branch B2 counts nothing.
        assertThat(repository.countByBranchIdAndCustNoStartingWith("B2", "A1")).isZero();
    }

    private static CustMainInfo cust(String custId, String custNo, String ouId, int deleteFlag, String lastModifyTime) {
        return row(CustMainInfo.class, "custId", custId, "branchId", "B1", "ouId", ouId, "usageId", "U1", "custNo", custNo,
                "custName", "Cust " + custId, "custCenterId", "CC1", "partnerTypeId", "PT", "deleteFlag", deleteFlag, "isActive", "1",
                "lastModifyTime", time(lastModifyTime));
    }

    private static Timestamp time(String time) {
        return Timestamp.valueOf(time);
    }
}
