/*
 * Queries OrganizationMidInfo rows with Long keys by name, branch ID or branch marker, each also
 * matching a caller-given delete flag.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationMidInfo;

import org.springframework.stereotype.Repository;

@Repository
public interface OrganizationMidRepository extends DataBaseRepository<OrganizationMidInfo, Long> {
    OrganizationMidInfo findByOrgNameAndIsBranchAndDeleteFlag(String orgName, Integer isBranch, Integer deleteFlag);

    /**
     * Unlike the name lookup above, this ignores the branch marker and only accepts rows whose
     * branch ID is set.
     */
    OrganizationMidInfo findByOrgNameAndDeleteFlagAndBranchIdIsNotNull(String orgName, Integer deleteFlag);

    OrganizationMidInfo findByBranchIdAndIsBranchAndDeleteFlag(String branchId, Integer isBranch, Integer deleteFlag);

    List<OrganizationMidInfo> findAllByIsBranchAndDeleteFlag(Integer isBranch, Integer deleteFlag);
}
