/*
 * Spring repository interface over the RedisRepository base for cached ProdMainEntity records with
 * Long keys.
 */
package jzt.erp.middleware.basis.repository.redis;

import com.jzt.wotu.middleware.redisrps.RedisRepository;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdMainEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface ProdMainEntityCacheRepository extends RedisRepository<ProdMainEntity, Long> {
    /**
     * Returns a single entity matching branchId, prodId and ioId together.
     */
    ProdMainEntity findByBranchIdAndProdIdAndIoId(String branchId, String prodId, String ioId);
}
