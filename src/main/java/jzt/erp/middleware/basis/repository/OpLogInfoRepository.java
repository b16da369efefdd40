package jzt.erp.middleware.basis.repository;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import jzt.erp.middleware.basis.contracts.entity.OpLogInfo;

import org.springframework.stereotype.Repository;

/**
 * {@link OpLogInfo} 数据仓库接口
 */
@Repository
public interface OpLogInfoRepository extends DataBaseRepository<OpLogInfo, Long> {
}
