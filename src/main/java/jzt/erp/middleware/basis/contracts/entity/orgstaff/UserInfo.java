/*
 * JPA user row linking a userId to a staffId through plain string columns, with an Integer
 * deleteFlag.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * User of a staff member.
 */
@Entity
@Getter
@Setter
public class UserInfo extends BaseEntity {
    private String userId;
    private String staffId;
    private Integer deleteFlag;
}
