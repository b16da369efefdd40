/*
 * Boots the full repository context and checks the generated pks of two saved operation log rows
 * with both single and batch lookups.
 */
package jzt.erp.middleware.basis.repository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.OpLogInfo;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Job 1: the operation log stores rows and reads them back.
 */
@SpringBootTest(classes = BasisRepositoryConfiguration.class)
class OpLogInfoRepositoryTest {

    @Autowired
    private OpLogInfoRepository repository;

    @Test
    void storesAndReadsRows() {
        // Apart from pk the rows are empty, and saveAll returns them with their identity pks
        // filled in.
        List<OpLogInfo> saved = repository.saveAll(List.of(new OpLogInfo(), new OpLogInfo()));

        assertThat(saved).allSatisfy(row -> assertThat(repository.findById(row.getPk())).isPresent());
        // The two pks must fetch exactly two rows.
        assertThat(repository.findAllById(saved.stream().map(OpLogInfo::getPk).toList())).hasSize(2);
    }
}
