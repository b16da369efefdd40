/*
 * Saves one seal image that matches branch B1, type T1 and seal flag 1, plus three others that
 * each differ in one of those fields. The finder must return only the exact match, and an empty
 * list for a branch with no rows.
 */
package jzt.erp.middleware.basis.repository.sealImage;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.sealImage.SealImageInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.transaction.annotation.Transactional;

import static jzt.erp.middleware.basis.repository.Rows.row;
import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 16: seal images by branch, image type and seal flag.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
@Transactional
class SealImageRepositoryTest {

    @Autowired
    private SealImageRepository repository;

    @Test
    void findsSealImages() {
        // Saved on its own so its key is at hand for the assertion.
        SealImageInfo seal = repository.save(image("B1", "T1", 1));
        repository.saveAll(List.of(image("B1", "T1", 0), image("B1", "T2", 1), image("B2", "T1", 1)));

        assertThat(repository.findAllByBranchIdAndImageTypeAndIsSeal("B1", "T1", 1)).extracting(SealImageInfo::getPk).containsExactly(seal.getPk());
        // No B3 rows exist, so the result is an empty list rather than null.
        assertThat(repository.findAllByBranchIdAndImageTypeAndIsSeal("B3", "T1", 1)).isEmpty();
    }

    private static SealImageInfo image(String branchId, String imageType, int isSeal) {
        return row(SealImageInfo.class, "branchId", branchId, "imageType", imageType, "isSeal", isSeal);
    }
}
