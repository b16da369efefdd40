/*
 * Mapped both as a JPA row and as a Redis hash, so one object serves both the database and the
 * cache, with the inherited pk as its id in each.
 */
package jzt.erp.middleware.basis.contracts.entity.prod;

import jakarta.persistence.Entity;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.redis.core.RedisHash;
import org.springframework.data.redis.core.index.Indexed;

/**
 * Product master row, identified by branch, prodId and ioId; also cached in Redis.
 */
@Entity
@RedisHash
@Getter
@Setter
public class ProdMainEntity extends BaseEntity {
    @Indexed
    private String branchId;
    @Indexed
    private String prodId;
    @Indexed
    private String ioId;
    private String prodNo;
    private String blocId;
    private String serialNo;
    private Integer prodState;
    private Integer deleteFlag;
    private String isActive;
    private Date lastModifyTime;
}
