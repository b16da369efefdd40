/*
 * JPA middle-table user row with a staffId and an Integer deleteFlag, but with no userId column.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Middle-table user of a staff member.
 */
@Entity
@Getter
@Setter
public class UserMidInfo extends BaseEntity {
    private String staffId;
    private Integer deleteFlag;
}
