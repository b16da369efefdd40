package jzt.erp.middleware.basis.contracts.entity.orgstaff;

import jakarta.persistence.Entity;

import jzt.erp.middleware.basis.contracts.entity.BaseEntity;

import lombok.Getter;
import lombok.Setter;

/**
 * Middle-table link of a user to a role.
 */
@Entity
@Getter
@Setter
public class UserRoleMidInfo extends BaseEntity {
    /**
     * The same fields as UserRoleInfo, kept in a separate entity.
     */
    private String roleId;
    private String userId;
    private Integer deleteFlag;
}
