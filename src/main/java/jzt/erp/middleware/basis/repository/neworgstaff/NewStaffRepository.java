/*
 * Reads staff records by department, person id or company and reports the latest modification
 * time. A native Oracle query expands a comma-separated department id string so one call covers
 * several departments.
 */
package jzt.erp.middleware.basis.repository.neworgstaff;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.neworgstaff.NewStaffInfo;

import org.springframework.data.jpa.repository.Query;
import org.springframework.data.repository.query.Param;
import org.springframework.stereotype.Repository;

/**
 * {@link NewStaffInfo} 数据仓库接口
 */
@Repository
public interface NewStaffRepository extends DataBaseRepository<NewStaffInfo, Long> {
    /**
     * Returns null when the table has no rows.
     */
    @Query(value = "select max(lastmodifytime) as lastmodifytime from TB_SYS_NEWSTAFF ",
            nativeQuery = true)
    Date GetMaxLastmodifytime();

    /**
     * Single result, so a department with more than one staff row at that deleteFlag makes the
     * query fail.
     */
    NewStaffInfo findByDeptIdAndDeleteFlag(String deptId, Integer deleteFlag);

    /**
     * The split matches the organization query: with commas around the string, D1,D2 gives 2
     * levels and the tokens D1 and D2. Only staff with deleteflag 0 are kept.
     */
    @Query(value = "select a.* from tb_sys_newstaff a\n" +
            "where a.deleteflag=0 \n" +
            "and a.deptid in (select trim(substr(txt,instr(txt, ',', 1, level) + 1,\n" +
            "instr(txt, ',', 1, level + 1) - instr(txt, ',', 1, level) - 1)) as token\n" +
            "from (select ',' ||:deptid|| ',' txt from dual)\n" +
            "connect by level <= length(:deptid) - length(replace(:deptid, ',','')) + 1)",
            nativeQuery = true)
    List<NewStaffInfo> GetByDeptIdAndDeleteFlag(@Param("deptid") String deptIds);

    List<NewStaffInfo> findAllByPersonIdIn(Collection<String> ids);

    /**
     * Ordered by last modification, oldest first.
     */
    List<NewStaffInfo> findAllByCompanyIdOrderByLastModifyTimeAsc(String companyId);
}
