/*
 * Spring repository interface over the RedisRepository base for cached CustMainEntity records with
 * Long keys, adding one lookup.
 */
package jzt.erp.middleware.basis.repository.redis;

import com.jzt.wotu.middleware.redisrps.RedisRepository;

import jzt.erp.middleware.basis.contracts.entity.cust.CustMainEntity;

import org.springframework.stereotype.Repository;

@Repository
public interface CustMainEntityCacheRepository extends RedisRepository<CustMainEntity, Long> {
   
	/**
	 * Returns a single entity matching custId, branchId, ouId and usageId together.
	 */
	CustMainEntity findByCustIdAndBranchIdAndOuIdAndUsageId(String custId, String branchId, String ouId, String usageId);
    
}
