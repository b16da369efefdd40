package jzt.erp.middleware.basis.contracts.entity;

import jakarta.persistence.Entity;

/**
 * Operation log row.
 */
@Entity
public class OpLogInfo extends BaseEntity {
}
