/*
 * Checks the legacy product-main finders and five legacy detail repositories. The main test saves
 * three rows that differ in product, io id, delete flag and modification time, each an hour apart.
 * The detail test runs one generic check against each detail repository, passing its finder
 * through the ByProduct interface. The licence finder returns a list, so a lambda reduces it to
 * its first row or null. A further quality check relies on the quality rows that the generic check
 * has just saved.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.sql.Timestamp;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdAuth_Info;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdBusiness_Info;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdLicense_Info;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdLogistics_Info;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdMain_Info;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdQuality_Info;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 15: the legacy product rows.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class ProdMainRepositoryTest {

    @Autowired
    private ProdMainRepository mains;

    @Autowired
    private ProdAuthRepository auths;

    @Autowired
    private ProdBusinessRepository businesses;

    @Autowired
    private ProdLicenseRepository licenses;

    @Autowired
    private ProdLogisticsRepository logistics;

    @Autowired
    private ProdQualityRepository qualities;

    @Test
    void findsLegacyProductMainRows() {
        // first and second share product P1 and number N1 but differ in io id and delete flag;
        // other is P2/N2.
        ProdMain_Info first = mains.save(main("P1", "N1", "IO1", 0, "2005-01-01 00:00:00"));
        ProdMain_Info second = mains.save(main("P1", "N1", "IO2", 1, "2005-01-01 01:00:00"));
        ProdMain_Info other = mains.save(main("P2", "N2", "IO1", 0, "2005-01-01 02:00:00"));

        // Of the three BL1 rows, the highest key wins, which is other, saved last.
        assertThat(mains.findFirstByBranchIdAndBlocIdOrderByPkDesc("B1", "BL1").getPk()).isEqualTo(other.getPk());
        // Only second combines N1 with delete flag 1.
        assertThat(mains.findByBranchIdAndProdNoAndProdStateAndDeleteFlag("B1", "N1", 1, 1)).extracting(BaseEntity::getPk).containsExactly(second.getPk());
        assertThat(mains.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO1").getPk()).isEqualTo(first.getPk());
        // Among the N1 and N2 rows, only second is flagged 1.
        assertThat(mains.findByBranchIdAndDeleteFlagAndProdNoIn("B1", 1, List.of("N1", "N2"))).extracting(BaseEntity::getPk).containsExactly(second.getPk());
        // Half-open window: first, at 00:00, is in; second, at exactly 01:00, is out.
        assertThat(mains.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                time("2005-01-01 00:00:00"), time("2005-01-01 01:00:00"), Pageable.unpaged())).extracting(BaseEntity::getPk).containsExactly(first.getPk());
    }

    @Test
    void findsLegacyProductDetailRows() {
        // Each call saves its own pair of rows into a different repository, so the checks do not
        // see one another's rows.
        findsRow(auths, ProdAuth_Info.class, auths::findByProdIdAndBranchIdAndDeleteFlag);
        findsRow(businesses, ProdBusiness_Info.class, businesses::findByProdIdAndBranchIdAndDeleteFlag);
        findsRow(logistics, ProdLogistics_Info.class, logistics::findByProdIdAndBranchIdAndDeleteFlag);
        findsRow(qualities, ProdQuality_Info.class, qualities::findByProdIdAndBranchIdAndDeleteFlag);
        // The list is reduced to its first element or null; only one of the two saved rows has
        // flag 0, so the first element is that row.
        findsRow(licenses, ProdLicense_Info.class, (prodId, branchId, deleteFlag) ->
                licenses.findAllByProdIdAndBranchIdAndDeleteFlag(prodId, branchId, deleteFlag).stream().findFirst().orElse(null));

        // Adds P2 and P3 with serial SN1; the P1 quality rows saved just above have no serial.
        qualities.saveAll(List.of(row(ProdQuality_Info.class, "prodId", "P2", "branchId", "B1", "deleteFlag", 0, "serialNo", "SN1"),
                row(ProdQuality_Info.class, "prodId", "P3", "branchId", "B1", "deleteFlag", 0, "serialNo", "SN1")));
        // The live P1 row comes from the generic check above, P3 from here, and P2 is not asked
        // for.
        assertThat(qualities.findByBranchIdAndDeleteFlagAndProdIdIn("B1", 0, List.of("P1", "P3"))).extracting(ProdQuality_Info::getProdId).containsExactlyInAnyOrder("P1", "P3");
        // Only the P2 and P3 rows carry SN1.
        assertThat(qualities.findByBranchIdAndSerialNoAndDeleteFlag("B1", "SN1", 0)).hasSize(2);
    }

    /**
     * A finder by product, branch and delete flag.
     */
    interface ByProduct<T> {
        /**
         * Arguments come in product, branch, flag order, so the detail repositories' finders fit
         * as method references.
         */
        T find(String prodId, String branchId, int deleteFlag);
    }

    /**
     * Needs an entity with prodId, branchId and deleteFlag properties; it saves a live row and a
     * deleted row for P1 in branch B1.
     */
    private static <T extends BaseEntity> void findsRow(DataBaseRepository<T, Long> repository, Class<T> type, ByProduct<T> byProduct) {
        T row = repository.save(row(type, "prodId", "P1", "branchId", "B1", "deleteFlag", 0));
        repository.save(row(type, "prodId", "P1", "branchId", "B1", "deleteFlag", 1));

        assertThat(byProduct.find("P1", "B1", 0).getPk()).isEqualTo(row.getPk());
        // Branch B2 has no rows, so the finder must give null rather than throw.
        assertThat(byProduct.find("P1", "B2", 0)).isNull();
    }

    /**
     * Fixes branch B1, bloc BL1 and prodState 1.
     */
    private static ProdMain_Info main(String prodId, String prodNo, String ioId, int deleteFlag, String lastModifyTime) {
        return row(ProdMain_Info.class, "branchId", "B1", "prodId", prodId, "prodNo", prodNo, "ioId", ioId, "blocId", "BL1",
                "prodState", 1, "deleteFlag", deleteFlag, "lastModifyTime", time(lastModifyTime));
    }

    /**
     * Timestamp.valueOf needs the yyyy-mm-dd hh:mm:ss form and throws IllegalArgumentException
     * otherwise.
     */
    private static Timestamp time(String time) {
        return Timestamp.valueOf(time);
    }
}
