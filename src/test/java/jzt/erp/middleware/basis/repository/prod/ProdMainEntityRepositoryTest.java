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

    @Autowired
    private ProdMainEntityCacheRepository cache;

    @Autowired
    private ProdLicEntityRepository licences;

    @Test
    void findsProductRows() {
        cache.deleteAll();
        ProdMainEntity first = repository.save(prod("IO1", "2003-01-01 00:00:00"));
        ProdMainEntity second = repository.save(prod("IO2", "2003-01-01 01:00:00"));

        assertThat(repository.findByBranchIdAndProdNoAndIoId("B1", "PN1", "IO2").getPk()).isEqualTo(second.getPk());
        assertThat(repository.findAllByBranchIdAndProdNo("B1", "PN1")).hasSize(2);
        assertThat(repository.findAllByBranchIdAndBlocIdOrderByPkDesc("B1", "BL1"))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk(), first.getPk());
        assertThat(repository.findByBranchIdAndProdNoAndProdStateAndDeleteFlag("B1", "PN1", 1, 0)).hasSize(2);
        assertThat(repository.findByBranchIdAndSerialNoAndIoIdAndDeleteFlag("B1", "SN1", "IO1", 0))
                .extracting(BaseEntity::getPk).containsExactly(first.getPk());
        assertThat(repository.findAllByBranchIdAndProdId("B1", "P1")).hasSize(2);
        assertThat(repository.findAllByBranchIdAndProdIdAndPkNot("B1", "P1", first.getPk()))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk());
        assertThat(repository.findAllByBranchIdAndDeleteFlagAndIsActive("B1", 0, "1", Pageable.ofSize(1)).getTotalElements()).isEqualTo(2);
        assertThat(repository.findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan("B1",
                Timestamp.valueOf("2003-01-01 00:00:00"), Timestamp.valueOf("2003-01-01 01:00:00"), Pageable.unpaged()))
                .extracting(BaseEntity::getPk).containsExactly(first.getPk());
        assertThat(repository.findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(
                Timestamp.valueOf("2003-01-01 01:00:00"), Timestamp.valueOf("2003-01-01 02:00:00"), Pageable.unpaged()))
                .extracting(BaseEntity::getPk).containsExactly(second.getPk());

        assertThat(repository.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO2").getProdNo()).isEqualTo("PN1");
        ProdMainEntity cached = prod("IO2", "2003-01-01 01:00:00");
        cached.setPk(second.getPk());
        cached.setProdNo("Cached PN1");
        cache.save(cached);
        assertThat(repository.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO2").getProdNo()).isEqualTo("Cached PN1");
        assertThat(cache.findByBranchIdAndProdIdAndIoId("B1", "P1", "IO1")).isNull();
    }

    @Test
    void findsLicencesOfAProduct() {
        licences.save(licence("IO1", 0));
        licences.save(licence("IO2", 0));
        licences.save(licence("IO2", 1));

        assertThat(licences.findAllByProdIdAndBranchIdAndDeleteFlag("P1", "B1", 0)).hasSize(2);
        assertThat(licences.findAllByBranchIdAndProdIdAndIoIdAndDeleteFlag("B1", "P1", "IO2", 0))
                .extracting(ProdLicEntity::getIoId, ProdLicEntity::getDeleteFlag).containsExactly(tuple("IO2", 0));
    }

    private static ProdMainEntity prod(String ioId, String lastModifyTime) {
        ProdMainEntity prod = new ProdMainEntity();
        prod.setBranchId("B1");
        prod.setProdId("P1");
        prod.setIoId(ioId);
        prod.setProdNo("PN1");
        prod.setBlocId("BL1");
        prod.setSerialNo("SN1");
        prod.setProdState(1);
        prod.setDeleteFlag(0);
        prod.setIsActive("1");
        prod.setLastModifyTime(Timestamp.valueOf(lastModifyTime));
        return prod;
    }

    private static ProdLicEntity licence(String ioId, int deleteFlag) {
        ProdLicEntity licence = new ProdLicEntity();
        licence.setProdId("P1");
        licence.setBranchId("B1");
        licence.setIoId(ioId);
        licence.setDeleteFlag(deleteFlag);
        return licence;
    }
}
