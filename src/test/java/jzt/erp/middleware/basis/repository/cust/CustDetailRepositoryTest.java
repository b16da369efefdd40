/*
 * Checks the customer detail repositories by saving a few rows through each one and asserting
 * which rows each derived finder returns. Three generic helpers hold the checks, so one test can
 * run the same scenario over many repositories. Each helper call is given the repository to save
 * into, the entity class to build rows of, and method references to the finders under test. Every
 * test runs in a transaction that Spring rolls back afterwards, so the reused keys B1, C1 and C2
 * never meet rows from another test. Within one test, each helper call writes through a different
 * repository.
 */
package jzt.erp.middleware.basis.repository.cust;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;
import java.util.function.BiFunction;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustBankEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustBankInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustBusinessInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustConWayEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustContactWayInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustCreditInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustEmpRelEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustEmpRelationInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustFixtureEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustFixtureInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustLicEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustLicenseInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustLogisticsInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustQualificationInfo;
import jzt.erp.middleware.basis.contracts.entity.cust.CustStoAddEntity;
import jzt.erp.middleware.basis.contracts.entity.cust.CustStoreAddInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs 5 and 7: a customer's detail rows per OU/usage, and the legacy detail rows per customer.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class CustDetailRepositoryTest {

    /**
     * Repositories of the per-OU, per-usage detail rows. Each one has a finder by branch and
     * customer, and a second finder that also takes OU and usage.
     */
    @Autowired
    private CustBankEntityRepository bankEntities;

    @Autowired
    private CustConWayEntityRepository conWayEntities;

    @Autowired
    private CustEmpRelEntityRepository empRelEntities;

    @Autowired
    private CustFixtureEntityRepository fixtureEntities;

    @Autowired
    private CustLicEntityRepository licEntities;

    @Autowired
    private CustStoAddEntityRepository stoAddEntities;

    /**
     * Repositories of the legacy detail rows, queried by branch and customer only. Six of them
     * return lists, while businesses, credits, logistics and qualities return one row or null.
     */
    @Autowired
    private CustBankRepository banks;

    @Autowired
    private CustBusinessRepository businesses;

    @Autowired
    private CustContactWayRepository contactWays;

    @Autowired
    private CustCreditRepository credits;

    @Autowired
    private CustEmpRelationRepository empRelations;

    @Autowired
    private CustFixtureRepository fixtures;

    @Autowired
    private CustLicenseRepository licenses;

    @Autowired
    private CustLogisticsRepository logistics;

    @Autowired
    private CustQualityRepository qualities;

    @Autowired
    private CustStoreAddRepository storeAdds;

    @Test
    void detailRowsNarrowToOneOuAndUsage() {
        // Each call runs the same three-row scenario. The four-key finders fit ByOuAndUsage as
        // method references because their parameters come in branch, customer, OU, usage order.
        narrows(bankEntities, CustBankEntity.class, bankEntities::findAllByBranchIdAndCustId, bankEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
        narrows(conWayEntities, CustConWayEntity.class, conWayEntities::findAllByBranchIdAndCustId, conWayEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
        narrows(empRelEntities, CustEmpRelEntity.class, empRelEntities::findAllByBranchIdAndCustId, empRelEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
        narrows(fixtureEntities, CustFixtureEntity.class, fixtureEntities::findAllByBranchIdAndCustId, fixtureEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
        narrows(licEntities, CustLicEntity.class, licEntities::findAllByBranchIdAndCustId, licEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
        narrows(stoAddEntities, CustStoAddEntity.class, stoAddEntities::findAllByBranchIdAndCustId, stoAddEntities::findAllByBranchIdAndCustIdAndOuIdAndUsageId);
    }

    @Test
    void employeeLinksByBusinessType() {
        // Two employee links for customer C1 that differ in both OU and business type: OU1 carries
        // T1 and OU2 carries T2.
        empRelEntities.save(row(CustEmpRelEntity.class, "branchId", "B1", "custId", "C1", "ouId", "OU1", "usageId", "U1", "businesTypeCode", "T1"));
        CustEmpRelEntity link = empRelEntities.save(row(CustEmpRelEntity.class,
                "branchId", "B1", "custId", "C1", "ouId", "OU2", "usageId", "U1", "businesTypeCode", "T2"));
        // Legacy relations carry no OU or usage, only the business type, so T1 and T2 tell them
        // apart.
        empRelations.save(row(CustEmpRelationInfo.class, "branchId", "B1", "custId", "C1", "businesTypeCode", "T1"));
        CustEmpRelationInfo relation = empRelations.save(row(CustEmpRelationInfo.class, "branchId", "B1", "custId", "C1", "businesTypeCode", "T2"));

        // This finder matches only on branch, customer and type, so the T2 link is found even
        // though it sits under OU2.
        assertThat(empRelEntities.findFirstByBranchIdAndCustIdAndBusinesTypeCode("B1", "C1", "T2").getPk()).isEqualTo(link.getPk());
        // The result is null rather than an exception when nothing matches. The OU1 row carries T1
        // and the T2 row carries OU2, so no row has both OU1 and T2.
        assertThat(empRelEntities.findFirstByBranchIdAndCustIdAndOuIdAndUsageIdAndBusinesTypeCode("B1", "C1", "OU1", "U1", "T2")).isNull();
        assertThat(empRelations.findFirstByBranchIdAndCustIdAndBusinesTypeCode("B1", "C1", "T2").getPk()).isEqualTo(relation.getPk());
    }

    @Test
    void legacyDetailRowsOfOneCustomer() {
        // These six finders return every row of the customer. The last four return a single row,
        // so they go through findsRow, which also checks for null when nothing matches.
        listsRows(banks, CustBankInfo.class, banks::findAllByBranchIdAndCustId);
        listsRows(contactWays, CustContactWayInfo.class, contactWays::findAllByBranchIdAndCustId);
        listsRows(empRelations, CustEmpRelationInfo.class, empRelations::findAllByBranchIdAndCustId);
        listsRows(fixtures, CustFixtureInfo.class, fixtures::findAllByBranchIdAndCustId);
        listsRows(licenses, CustLicenseInfo.class, licenses::findAllByBranchIdAndCustId);
        listsRows(storeAdds, CustStoreAddInfo.class, storeAdds::findAllByBranchIdAndCustId);
        findsRow(businesses, CustBusinessInfo.class, businesses::findByBranchIdAndCustId);
        findsRow(credits, CustCreditInfo.class, credits::findByBranchIdAndCustId);
        findsRow(logistics, CustLogisticsInfo.class, logistics::findByBranchIdAndCustId);
        findsRow(qualities, CustQualificationInfo.class, qualities::findByBranchIdAndCustId);
    }

    /**
     * A finder by branch, customer, OU and usage.
     */
    interface ByOuAndUsage<T> {
        /**
         * BiFunction takes only two arguments, so this interface lets a four-key finder be passed
         * as a method reference. Its parameter order must match the finder's.
         */
        List<T> find(String branchId, String custId, String ouId, String usageId);
    }

    private static <T extends BaseEntity> void narrows(DataBaseRepository<T, Long> repository, Class<T> type,
                                                      BiFunction<String, String, List<T>> byCustomer, ByOuAndUsage<T> byOuAndUsage) {
        // first and second share branch, customer and OU and differ only in usage. The third row
        // has second's OU and usage but belongs to C2, so a finder that ignored the customer would
        // return it too.
        T first = repository.save(row(type, "branchId", "B1", "custId", "C1", "ouId", "OU1", "usageId", "U1"));
        T second = repository.save(row(type, "branchId", "B1", "custId", "C1", "ouId", "OU1", "usageId", "U2"));
        repository.save(row(type, "branchId", "B1", "custId", "C2", "ouId", "OU1", "usageId", "U2"));

        // The customer lookup must return both C1 rows, in any order, and leave out C2's row.
        assertThat(byCustomer.apply("B1", "C1")).extracting(BaseEntity::getPk).containsExactlyInAnyOrder(first.getPk(), second.getPk());
        // OU1 with U2 drops first by usage and drops the C2 row by customer, leaving only second.
        assertThat(byOuAndUsage.find("B1", "C1", "OU1", "U2")).extracting(BaseEntity::getPk).containsExactly(second.getPk());
    }

    private static <T extends BaseEntity> void listsRows(DataBaseRepository<T, Long> repository, Class<T> type,
                                                        BiFunction<String, String, List<T>> byCustomer) {
        // Two rows for C1 and one for C2, all in branch B1.
        repository.saveAll(List.of(row(type, "branchId", "B1", "custId", "C1"), row(type, "branchId", "B1", "custId", "C1"),
                row(type, "branchId", "B1", "custId", "C2")));

        // Size 2 shows the C2 row is left out. Asking for B2 with the same customer returns
        // nothing, so the branch is part of the match.
        assertThat(byCustomer.apply("B1", "C1")).hasSize(2);
        assertThat(byCustomer.apply("B2", "C1")).isEmpty();
    }

    private static <T extends BaseEntity> void findsRow(DataBaseRepository<T, Long> repository, Class<T> type,
                                                       BiFunction<String, String, T> byCustomer) {
        // Each customer gets one row, as a single-row finder expects. The C2 row is there to be
        // left out.
        T row = repository.save(row(type, "branchId", "B1", "custId", "C1"));
        repository.save(row(type, "branchId", "B1", "custId", "C2"));

        assertThat(byCustomer.apply("B1", "C1").getPk()).isEqualTo(row.getPk());
        // No row is in B2, and the finder answers null rather than throwing.
        assertThat(byCustomer.apply("B2", "C1")).isNull();
    }
}
