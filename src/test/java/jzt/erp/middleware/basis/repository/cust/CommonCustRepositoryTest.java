/*
 * Saves three customer rows in one branch and OU inside a rolled-back transaction, then checks
 * which rows each finder returns.
 */
package jzt.erp.middleware.basis.repository.cust;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.cust.CommonCustInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 3: common customer info by branch, customer, number, OU/usage, flags and name.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class CommonCustRepositoryTest {

    @Autowired
    private CommonCustRepository repository;

    @Test
    void findsCommonCustomerInfo() {
        // The rows are: first C1/N1/U1 active, second C1/N1/U2 inactive, other C2/N2/U1 active;
        // all have deleteFlag 0.
        CommonCustInfo first = repository.save(cust("C1", "N1", "U1", "1"));
        CommonCustInfo second = repository.save(cust("C1", "N1", "U2", "0"));
        CommonCustInfo other = repository.save(cust("C2", "N2", "U1", "1"));

        // Only one row has C2, whereas for C1 two rows would match this single-result finder.
        assertThat(repository.findByBranchIdAndCustId("B1", "C2").getPk()).isEqualTo(other.getPk());
        // C1 with U2 picks second.
        assertThat(repository.findByBranchIdAndCustIdAndOuIdAndUsageId("B1", "C1", "OU1", "U2").getPk()).isEqualTo(second.getPk());
        // N1 with U1 picks first.
        assertThat(repository.findByBranchIdAndCustNoAndOuIdAndUsageId("B1", "N1", "OU1", "U1").getPk()).isEqualTo(first.getPk());
        // U1 leaves out second, leaving first and other.
        assertThat(repository.findAllByBranchIdAndOuIdAndUsageIdAndCustIdIn("B1", "OU1", "U1", List.of("C1", "C2")))
                .extracting(CommonCustInfo::getPk).containsExactlyInAnyOrder(first.getPk(), other.getPk());
        // isActive "1" leaves out second.
        assertThat(repository.findAllByBranchIdAndCustNoInAndDeleteFlagAndIsActive("B1", List.of("N1", "N2"), 0, "1"))
                .extracting(CommonCustInfo::getPk).containsExactlyInAnyOrder(first.getPk(), other.getPk());
        // isActive "0" together with U2 leaves only second.
        assertThat(repository.findAllByBranchIdAndCustNoInAndDeleteFlagAndIsActiveAndOuIdAndUsageId("B1", List.of("N1", "N2"), 0, "0", "OU1", "U2"))
                .extracting(CommonCustInfo::getPk).containsExactly(second.getPk());
        // First and second are both named 'Cust C1', and a page size of 1 caps the result at one
        // row.
        assertThat(repository.findAllByBranchIdAndCustName("B1", "Cust C1", Pageable.ofSize(1))).hasSize(1);
    }

    /**
     * Fixes branch B1, OU OU1 and deleteFlag 0, and builds custName as 'Cust ' plus the custId.
     */
    private static CommonCustInfo cust(String custId, String custNo, String usageId, String isActive) {
        return row(CommonCustInfo.class, "branchId", "B1", "custId", custId, "ouId", "OU1", "usageId", usageId, "custNo", custNo,
                "custName", "Cust " + custId, "deleteFlag", 0, "isActive", isActive);
    }
}
