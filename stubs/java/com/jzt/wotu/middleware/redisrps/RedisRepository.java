package com.jzt.wotu.middleware.redisrps;

import org.springframework.data.keyvalue.repository.KeyValueRepository;
import org.springframework.data.repository.NoRepositoryBean;

/**
 * Stand-in for the framework's base Redis repository, which cannot be had: Spring Data Redis's own.
 */
@NoRepositoryBean
public interface RedisRepository<T, ID> extends KeyValueRepository<T, ID> {
}
