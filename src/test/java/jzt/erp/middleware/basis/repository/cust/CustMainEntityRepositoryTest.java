/*
 * Checks the customer master repository against its database rows, and against a cache repository
 * that, as one test shows, answers the same four-key lookup ahead of the database. Rows are built
 * by cust with branch B1 and usage U1 fixed, so tests vary only customer, number, OU, delete flag
 * and modify time. The cache is emptied before every test, while database rows are undone by the
 * rolled-back test transaction.
 */
package jzt.erp.middleware.basis.repository.cust;

import java.sql.Timestamp;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustMainEntity;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;
import jzt.erp.middleware.basis.repository.redis.CustMainEntityCacheRepository;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 4: the customer master, its time windows and its cache-first lookup.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class CustMainEntityRepositoryTest {

    @Autowired
    private CustMainEntityRepository repository;

    @Autowired
    private CustMainEntityCacheRepository cache;

    /**
     * Without this, a cache entry saved by cacheAnswersBeforeTheDatabase could remain and answer
     * the four-key lookup before the database does.
     */
    @BeforeEach
    void clearCache() {
        cache.deleteAll();
    }

    @Test
    void findsCustomerRows() {
        CustMainEntity first = repository.save(cust("C1", "N100", "OU1", 0, "2001-01-01 00:00:00"));
        CustMainEntity second = repository.save(cust("C1", "N101", "OU2", 0, "2001-01-01 01:00:00"));

        // PkNot leaves out first, so only the other C1 row remains.
        assertThat(repository.findAllByCustIdAndBranchIdAndPkNot("C1", "B1", first.getPk()))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk());
        assertThat(repository.findFirstByCustIdAndBranchIdAndOuId("C1", "B1", "OU2").getCustNo()).isEqualTo("N101");
        // cust builds custName as "Cust " plus the id, so "Cust C1" together with OU1 picks first.
        assertThat(repository.findByBranchIdAndCustIdAndCustNameAndOuIdAndUsageId("B1", "C1", "Cust C1", "OU1", "U1").getPk())
                .isEqualTo(first.getPk());
        // Both rows get CC-C1 because cust derives the center id from custId.
        assertThat(repository.findAllByCustCenterId("CC-C1")).hasSize(2);
        // A page of size 1 holds one row, yet the total counts both rows in the window from 00:00
        // up to, but not including, the next midnight.
        assertThat(repository.findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(
                time("2001-01-01 00:00:00"), time("2001-01-02 00:00:00"), Pageable.ofSize(1)).getTotalElements()).isEqualTo(2);
    }

    @Test
    void cacheAnswersBeforeTheDatabase() {
        CustMainEntity stored = repository.save(cust("C2", "N200", "OU1", 0, "2001-01-01 00:00:00"));
        // The cache was cleared before the test, so this name comes from the database row.
        assertThat(repository.findByCustIdAndBranchIdAndOuIdAndUsageId("C2", "B1", "OU1", "U1").getCustName()).isEqualTo("Cust C2");

        // This copy has the stored pk but a different name and goes into the cache only. The
        // database still holds "Cust C2".
        CustMainEntity cached = cust("C2", "N200", "OU1", 0, "2001-01-01 00:00:00");
        cached.setPk(stored.getPk());
        cached.setCustName("Cached C2");
        cache.save(cached);

        // Getting "Cached C2" shows the repository read the cache before the database.
        assertThat(repository.findByCustIdAndBranchIdAndOuIdAndUsageId("C2", "B1", "OU1", "U1").getCustName()).isEqualTo("Cached C2");
        assertThat(cache.findByCustIdAndBranchIdAndOuIdAndUsageId("C2", "B1", "OU1", "U1").getPk()).isEqualTo(stored.getPk());
        // The cache lookup also keys on usage and branch: changing either one gives null.
        assertThat(cache.findByCustIdAndBranchIdAndOuIdAndUsageId("C2", "B1", "OU1", "U2")).isNull();
        assertThat(cache.findByCustIdAndBranchIdAndOuIdAndUsageId("C2", "B2", "OU1", "U1")).isNull();
    }

    @Test
    void timeWindowIncludesItsStartAndLeavesOutItsEnd() {
        repository.save(cust("C3", "N300", "OU1", 0, "2002-01-01 00:00:00"));
        repository.save(cust("C3", "N301", "OU2", 0, "2002-01-01 01:00:00"));

        // Window 00:00 to 01:00: N301, stamped exactly 01:00, equals the end and is left out.
        assertThat(repository.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                time("2002-01-01 00:00:00"), time("2002-01-01 01:00:00"), Pageable.unpaged()))
                .extracting(CustMainEntity::getCustNo).containsExactly("N300");
        // Window 01:00 to 02:00: N301, stamped at the start, is included.
        assertThat(repository.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                time("2002-01-01 01:00:00"), time("2002-01-01 02:00:00"), Pageable.unpaged()))
                .extracting(CustMainEntity::getCustNo).containsExactly("N301");
    }

    @Test
    void prefixLookupGivesTheLowestLiveCustomerNumber() {
        // Prefix P1 matches P12, P105 and P100. P100 is flagged deleted and P2 lacks the prefix.
        repository.save(cust("C4", "P12", "OU1", 0, "2001-01-01 00:00:00"));
        repository.save(cust("C4", "P105", "OU2", 0, "2001-01-01 00:00:00"));
        repository.save(cust("C4", "P100", "OU3", 1, "2001-01-01 00:00:00"));
        repository.save(cust("C4", "P2", "OU4", 0, "2001-01-01 00:00:00"));

        // The order is by string, so P105 sorts before P12 because '0' comes before '2'. A numeric
        // order would give P12 instead.
        assertThat(repository.findFirstByCustNoStartingWithAndBranchIdAndDeleteFlagOrderByCustNoAsc("P1", "B1", 0).getCustNo())
                .isEqualTo("P105");
    }

    /**
     * Example: custId C1 gives custName "Cust C1" and custCenterId "CC-C1".
     */
    private static CustMainEntity cust(String custId, String custNo, String ouId, int deleteFlag, String lastModifyTime) {
        return row(CustMainEntity.class, "custId", custId, "branchId", "B1", "ouId", ouId, "usageId", "U1", "custNo", custNo,
                "custName", "Cust " + custId, "custCenterId", "CC-" + custId, "deleteFlag", deleteFlag, "lastModifyTime", time(lastModifyTime));
    }

    /**
     * Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss form and throws IllegalArgumentException on
     * any other input.
     */
    private static Timestamp time(String time) {
        return Timestamp.valueOf(time);
    }
}
