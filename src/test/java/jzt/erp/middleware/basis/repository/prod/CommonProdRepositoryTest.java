/*
 * Checks the common-product finders against small sets of rows saved inside each test's
 * transaction, which Spring's test support rolls back afterwards. Each test saves rows that differ
 * in branch, product number or delete flag, then asserts which rows each derived query returns.
 * The prefix test also checks that a literal underscore in the prefix matches only itself.
 */
package jzt.erp.middleware.basis.repository.prod;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.CommonProdInfo;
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
 * Job 14: common product info by prefix, lists and pages.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class CommonProdRepositoryTest {

    @Autowired
    private CommonProdRepository repository;

    @Test
    void findsCommonProductInfo() {
        // Three rows: B1/P1/N1 live, B1/P2/N2 with delete flag 1, and B2/P1/N1 live.
        repository.saveAll(List.of(prod("B1", "P1", "N1", 0), prod("B1", "P2", "N2", 1), prod("B2", "P1", "N1", 0)));

        assertThat(repository.findByBranchIdAndProdId("B2", "P1").getBranchId()).isEqualTo("B2");
        // P3 has no row, so only B1's P1 and P2 come back.
        assertThat(repository.findAllByBranchIdAndProdIdIn("B1", List.of("P1", "P2", "P3"))).hasSize(2);
        // Delete flag 0 drops P2, so only P1 is left.
        assertThat(repository.findAllByBranchIdAndProdNoInAndDeleteFlagAndIsActiveAndProdState("B1", List.of("N1", "N2"), 0, "1", 1))
                .extracting(CommonProdInfo::getProdId).containsExactly("P1");
        assertThat(repository.findAllByBranchIdAndProdNoAndDeleteFlagAndIsActive("B1", "N2", 1, "1")).extracting(CommonProdInfo::getProdId).containsExactly("P2");
        // The live rows are B1/P1 and B2/P1; sorted by branch ascending, page 0 of size 1 holds
        // B1.
        assertThat(repository.findAllByDeleteFlagAndIsActive(0, "1", PageRequest.of(0, 1, Sort.by("branchId"))))
                .extracting(CommonProdInfo::getBranchId).containsExactly("B1");
        // The total counts every match across pages, so it is 2 even though the page holds one
        // row.
        assertThat(repository.findAllByDeleteFlagAndIsActive(0, "1", PageRequest.of(0, 1)).getTotalElements()).isEqualTo(2);
        assertThat(repository.findAllByBranchIdAndDeleteFlagAndIsActive("B1", 1, "1", PageRequest.of(0, 5)))
                .extracting(CommonProdInfo::getProdId).containsExactly("P2");
    }

    @Test
    void productNumbersMatchByPrefix() {
        // A1 and A10 match prefix A1, A123 matches but has delete flag 1, XA1 holds A1 only in the
        // middle, and the other A1 is in branch B2.
        repository.saveAll(List.of(prod("B1", "P1", "A1", 0), prod("B1", "P2", "A10", 0), prod("B1", "P3", "A123", 1),
                prod("B1", "P4", "XA1", 0), prod("B1", "P5", "A_2", 0), prod("B1", "P6", "AB2", 0), prod("B2", "P7", "A1", 0)));

        assertThat(repository.findAllByBranchIdAndProdNoStartingWithAndDeleteFlagAndIsActiveAndProdState("B1", "A1", 0, "1", 1))
                .extracting(CommonProdInfo::getProdNo).containsExactlyInAnyOrder("A1", "A10");
        // The underscore is taken literally, so AB2 is not matched and only A_2 is returned.
        assertThat(repository.findAllByBranchIdAndProdNoStartingWithAndDeleteFlagAndIsActiveAndProdState("B1", "A_", 0, "1", 1))
                .extracting(CommonProdInfo::getProdNo).containsExactly("A_2");
        // A123 is the only B1 row starting with A12, and its delete flag is 1.
        assertThat(repository.findFirstByBranchIdAndProdNoStartingWithAndDeleteFlag("B1", "A12", 1).getProdNo()).isEqualTo("A123");
        // No live row starts with A12, and this single-row finder gives null rather than throwing.
        assertThat(repository.findFirstByBranchIdAndProdNoStartingWithAndDeleteFlag("B1", "A12", 0)).isNull();
    }

    /**
     * prodState and isActive are fixed at 1 and "1", so the finders' state and active arguments
     * match every row.
     */
    private static CommonProdInfo prod(String branchId, String prodId, String prodNo, int deleteFlag) {
        return row(CommonProdInfo.class, "branchId", branchId, "prodId", prodId, "prodNo", prodNo, "prodState", 1, "deleteFlag", deleteFlag, "isActive", "1");
    }
}
