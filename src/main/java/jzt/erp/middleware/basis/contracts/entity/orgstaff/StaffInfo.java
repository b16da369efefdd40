/*
 * JPA staff row holding three identifiers, staffId, staffNo and hrStaffId, as plain strings, plus
 * an Integer deleteFlag.
 */
package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Staff member.
 */
@Entity
@Getter
@Setter
public class StaffInfo extends BaseEntity {
    private String staffId;
    private String staffNo;
    private String hrStaffId;
    private Integer deleteFlag;
}
