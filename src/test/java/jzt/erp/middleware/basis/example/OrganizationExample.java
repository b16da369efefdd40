/*
 * Runs as a plain main method; it saves rows, reads one back with a derived finder and removes
 * them at the end, so the database is left as it was before the run.
 */
package jzt.erp.middleware.basis.example;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.OrganizationInfo;
import jzt.erp.middleware.basis.repository.BasisRepositoryConfiguration;
import jzt.erp.middleware.basis.repository.orgstaff.OrganizationRepository;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

/**
 * Example caller: saves two organizations, finds the branch by its name and prints it.
 */
public class OrganizationExample {

    public static void main(String[] args) {
        // Try-with-resources shuts the Spring context down when main returns or throws.
        try (ConfigurableApplicationContext context = SpringApplication.run(BasisRepositoryConfiguration.class, args)) {
            OrganizationRepository repository = context.getBean(OrganizationRepository.class);
            List<OrganizationInfo> saved = repository.saveAll(List.of(
                    organization("ORG01", "Head office", 0), organization("ORG02", "North branch", 1)));

            // ORG01 has isBranch 0, so only ORG02 matches all three values.
            OrganizationInfo found = repository.findByOrgNameAndIsBranchAndDeleteFlag("North branch", 1, 0);
            System.out.println("Found organization " + found.getOrgId() + " '" + found.getOrgName()
                    + "' of branch " + found.getBranchId());
            // Deleting the saved rows stops a rerun from meeting two matching branches in this
            // single-result finder.
            repository.deleteAll(saved);
        }
    }

    /**
     * Every organization gets branch B01 and deleteFlag 0; only orgId, name and isBranch vary.
     */
    private static OrganizationInfo organization(String orgId, String orgName, int isBranch) {
        OrganizationInfo organization = new OrganizationInfo();
        organization.setOrgId(orgId);
        organization.setOrgName(orgName);
        organization.setBranchId("B01");
        organization.setIsBranch(isBranch);
        organization.setDeleteFlag(0);
        return organization;
    }
}
