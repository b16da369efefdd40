package jzt.erp.middleware.basis.repository;

import com.jzt.wotu.data.jpa.DataBaseRepositoryFactoryBean;
import com.jzt.wotu.middleware.redisrps.RedisRepository;

import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.FilterType;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;
import org.springframework.data.redis.repository.configuration.EnableRedisRepositories;

/**
 * Creates every repository: the JPA ones on the database, the cache ones in {@code redis} on Redis.
 */
@Configuration
@EnableAutoConfiguration
@EntityScan("jzt.erp.middleware.basis.contracts.entity")
@EnableJpaRepositories(repositoryFactoryBeanClass = DataBaseRepositoryFactoryBean.class,
        excludeFilters = @ComponentScan.Filter(type = FilterType.ASSIGNABLE_TYPE, classes = RedisRepository.class))
@EnableRedisRepositories("jzt.erp.middleware.basis.repository.redis")
public class BasisRepositoryConfiguration {
}
