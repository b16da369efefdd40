/*
 * Checks the product-master finders, the licence finders, and the cache-first lookup by branch,
 * product and io id. Two master rows share every key except ioId and lastModifyTime, which are an
 * hour apart, so each finder's extra condition picks out one of them. The cache test first reads
 * from an empty cache, then stores a copy whose product number differs, and expects that copy to
 * come back from the main repository.
 */
package jzt.erp.middleware.basis.repository.prod;

import java.sql.Timestamp;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdLicEntity;
import jzt.erp.middleware.basis.contracts.entity.prod.ProdMainEntity;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;
import jzt.erp.middleware.basis.repository.redis.ProdMainEntityCacheRepository;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Pageable;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.tuple;

/**
 * Job 13: the product master, its licences, time windows and cache-first lookup.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class ProdMainEntityRepositoryTest {

    @Autowired
    private ProdMainEntityRepository repository;

    /**
     * Key-value cache repository, consulted by the lookup under test before the database.
     */
    @Autowired
    private ProdMainEntityCacheRepository cache;

    @Autowired
    private ProdLicEntityRepository licences;

    @Test
    void findsProductRows() {
        // Clears cached rows first, so that the lookup before any cache save has to reach the
        // database.
        cache.deleteAll();
        ProdMainEntity first = repository.save(prod("IO1", "2003-01-01 00:00:00"));
        ProdMainEntity second = repository.save(prod("IO2", "2003-01-01 01:00:00"));

        assertThat(repository.findByBranchIdAndProdNoAndIoId("B1", "PN1", "IO2").getPk()).isEqualTo(second.getPk());
        // Descending key order puts second first, provided later saves get larger keys.
        assertThat(repository.findAllByBranchIdAndBlocIdOrderByPkDesc("B1", "BL1"))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk(), first.getPk());
        // Both rows share serial SN1; io id IO1 narrows the result to first.
        assertThat(repository.findByBranchIdAndSerialNoAndIoIdAndDeleteFlag("B1", "SN1", "IO1", 0))
                .extracting(BaseEntity::getPk).containsExactly(first.getPk());
        // Excluding first's key leaves only second.
        assertThat(repository.findAllByBranchIdAndProdIdAndPkNot("B1", "P1", first.getPk()))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk());
        // The window is half-open: first, at 00:00, passes GreaterThanEqual, while second, at
        // exactly 01:00, fails LessThan.
        assertThat(repository.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                Timestamp.valueOf("2003-01-01 00:00:00"), Timestamp.valueOf("2003-01-01 01:00:00"), Pageable.unpaged()))
                .extracting(BaseEntity::getPk).containsExactly(first.getPk());

        // The cache is empty here, so the database's PN1 is returned.
        assertThat(repository.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO2").getProdNo()).isEqualTo("PN1");
        // Same key and lookup fields as second but a different product number, so the result shows
        // which source answered.
        ProdMainEntity cached = prod("IO2", "2003-01-01 01:00:00");
        cached.setPk(second.getPk());
        cached.setProdNo("Cached PN1");
        cache.save(cached);
        // The cached row now wins over the database row.
        assertThat(repository.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO2").getProdNo()).isEqualTo("Cached PN1");
        // Only the IO2 row was cached, so the cache repository has nothing for IO1.
        assertThat(cache.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO1")).isNull();
    }

    @Test
    void findsLicencesOfAProduct() {
        // Licences: IO1 live, IO2 live, and IO2 with delete flag 1.
        licences.save(licence("IO1", 0));
        licences.save(licence("IO2", 0));
        licences.save(licence("IO2", 1));

        assertThat(licences.findAllByProdIdAndBranchIdAndDeleteFlag("P1", "B1", 0)).hasSize(2);
        // IO2 with flag 0 leaves exactly one licence.
        assertThat(licences.findAllByBranchIdAndProdIdAndIoIdAndDeleteFlag("B1", "P1", "IO2", 0))
                .extracting(ProdLicEntity::getIoId, ProdLicEntity::getDeleteFlag).containsExactly(tuple("IO2", 0));
    }

    /**
     * Fixes branch B1, product P1, number PN1, bloc BL1 and serial SN1, so rows differ only by io
     * id and time.
     */
    private static ProdMainEntity prod(String ioId, String lastModifyTime) {
        return row(ProdMainEntity.class, "branchId", "B1", "prodId", "P1", "ioId", ioId, "prodNo", "PN1", "blocId", "BL1", "serialNo", "SN1",
                "prodState", 1, "deleteFlag", 0, "isActive", "1", "lastModifyTime", Timestamp.valueOf(lastModifyTime));
    }

    private static ProdLicEntity licence(String ioId, int deleteFlag) {
        return row(ProdLicEntity.class, "prodId", "P1", "branchId", "B1", "ioId", ioId, "deleteFlag", deleteFlag);
    }
}
