/*
 * Mapped both as a JPA row and as a Redis hash, so one object serves both the database and the
 * cache, with the inherited pk as its id in each.
 */
package jzt.erp.middleware.basis.contracts.entity.cust;

import jakarta.persistence.Entity;

import java.util.Date;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

import org.springframework.data.redis.core.RedisHash;
import org.springframework.data.redis.core.index.Indexed;

/**
 * Customer master row per branch, OU and usage; also cached in Redis.
 */
@Entity
@RedisHash
@Getter
@Setter
public class CustMainEntity extends BaseEntity {
    @Indexed
    private String custId;
    @Indexed
    private String branchId;
    @Indexed
    private String ouId;
    @Indexed
    private String usageId;
    private String custNo;
    private String custName;
    private String custCenterId;
    private Integer deleteFlag;
    private Date lastModifyTime;
}
