/*
 * Reads StaffInfo rows by staff id, a list of staff ids, HR staff id or staff number, each usually
 * with a deleteFlag value. Spring Data derives every query from its method name.
 */
package jzt.erp.middleware.basis.repository.orgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.orgstaff.StaffInfo;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
public interface StaffRepository extends DataBaseRepository<StaffInfo,Long>{
    StaffInfo findByStaffIdAndDeleteFlag(String staffId, Integer deleteFlag);

    StaffInfo findByStaffId(String staffId);

    /**
     * Uses SQL IN over staffIds; each id in the list can add rows to the result.
     */
    List<StaffInfo>findByStaffIdInAndDeleteFlag(List<String> staffIds,Integer deleteFlag);
    Page<StaffInfo> findAllByDeleteFlag(Integer deleteFlag, Pageable pageable);

    List<StaffInfo> findByHrStaffId(String hrStaffId);

    /**
     * Distinct plus First returns one row even when several staff share an HR id, where
     * findByHrStaffId returns them all.
     */
    StaffInfo findDistinctFirstByHrStaffIdAndDeleteFlag(String hrStaffId, Integer deleteFlag);

    List<StaffInfo> findByHrStaffIdAndDeleteFlag(String hrStaffId, Integer deleteFlag);

    StaffInfo findFirstByStaffNoAndDeleteFlag(String staffNo, int deleteFlag);

}
