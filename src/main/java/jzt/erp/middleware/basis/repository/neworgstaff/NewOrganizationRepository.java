/*
 * Reads organization units by department id, name, unit type or company, and reports the latest
 * modification time for incremental syncing. One native Oracle query takes a comma-separated id
 * string and splits it into separate ids in SQL.
 */
package jzt.erp.middleware.basis.repository.neworgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.neworgstaff.NewOrganizationInfo;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * {@link NewOrganizationInfo} 数据仓库接口
 */
@Repository
public interface NewOrganizationRepository extends DataBaseRepository<NewOrganizationInfo, Long> {

    NewOrganizationInfo findByDeptId(String deptId);

    /**
     * The ids are wrapped in commas, and CONNECT BY emits one level per comma plus one; each token
     * lies between the level-th and next comma and is then trimmed. For A, B there are 2 levels,
     * giving A and B. Only rows with deleteFlag 0 are returned.
     */
    @Query(value = "select a.* from tb_sys_neworganization a\n" +
            "where a.deleteFlag=0 and a.deptid in (select trim(substr(txt,instr(txt, ',', 1, level) + 1,\n" +
            "instr(txt, ',', 1, level + 1) - instr(txt, ',', 1, level) - 1)) as token\n" +
            "from (select ',' ||:deptid|| ',' txt from dual)\n" +
            "connect by level <= length(:deptid) - length(replace(:deptid, ',','')) + 1)",
            nativeQuery = true)
    List<NewOrganizationInfo> GetNewOrganizationByDeptIdAndDeleteFlag(@Param("deptid") String deptIds);

    List<NewOrganizationInfo> findAllByDeptIdIn(Collection<String> depts);

    /**
     * Single result: more than one row with that name, a unit type in the collection and the given
     * isTB value makes the query fail.
     */
    NewOrganizationInfo findByDeptNameAndUnitTypeIdInAndIsTB(String deptName, Collection<String> orgTypeIds, Integer isTb);

    NewOrganizationInfo findByPkAndUnitTypeId(Long pk, String unitTypeId);

    List<NewOrganizationInfo> findAllByUnitTypeId(String unitTypeId);

    List<NewOrganizationInfo> findAllByDeptName(String deptName);

    /**
     * SQL max over an empty table gives null, so callers get null rather than a date.
     */
    @Query(value = "select max(lastmodifytime) as lastmodifytime from tb_sys_neworganization", nativeQuery = true)
    Date GetMaxLastmodifytime();

    /**
     * Oldest first, so a caller walking the list handles earlier changes before later ones.
     */
    List<NewOrganizationInfo> findAllByCompanyIdOrderByLastModifyTimeAsc(String companyId);
}
