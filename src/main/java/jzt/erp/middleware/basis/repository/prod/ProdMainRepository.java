/*
 * Derives product master queries from method names: single and list lookups by product number or
 * id, bulk lookups by id or number lists, and paged scans over a modification time window. Unlike
 * the sibling prod repositories, these finders take branchId first.
 */
package jzt.erp.middleware.basis.repository.prod;

import com.jzt.wotu.data.jpa.DataBaseRepository;

import java.util.Date;
import java.util.List;

import jzt.erp.middleware.basis.contracts.entity.prod.ProdMain_Info;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Repository;

@Repository
@Deprecated
public interface ProdMainRepository extends DataBaseRepository<ProdMain_Info, Long> {
    /**
     * 根据branchId和商品编码查询商品
     * @param branchId
     * @param prodNo
     * @return
     */
    ProdMain_Info findByBranchIdAndProdNo(String branchId, String prodNo);
    List<ProdMain_Info> findAllByBranchIdAndProdNo(String branchId, String prodNo);


    /**
     * Orders by pk descending and keeps the first row, so for pk 3 and pk 9 under one blocId the
     * row with pk 9 is returned.
     */
    ProdMain_Info findFirstByBranchIdAndBlocIdOrderByPkDesc(String branchId,String blocId);


    List<ProdMain_Info> findByBranchIdAndProdNoAndProdStateAndDeleteFlag(String branchId,String prodNo,int prodState,int deleteFlag);


    ProdMain_Info findByBranchIdAndProdId(String branchId, String prodId);

    ProdMain_Info findByBranchIdAndProdIdAndIoId(String branchId, String prodId,String ioId);


    List<ProdMain_Info> findAllByBranchIdAndProdId(String branchId, String prodId);

    List<ProdMain_Info> findAllByBranchIdAndProdIdIn(String branchId, List<String> prodId);

    List<ProdMain_Info> findByBranchIdAndDeleteFlagAndProdIdIn(String branchId,int deleteFlag, List<String> prodId);

    List<ProdMain_Info> findByBranchIdAndDeleteFlagAndProdNoIn(String branchId,int deleteFlag, List<String> prodNo);

    /**
     * The time window includes begin and excludes end, so adjacent windows that share a boundary
     * never yield the same product twice.
     */
    Page<ProdMain_Info> findAllByBranchIdAndLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(String branchId, Date beginModifyTime, Date endModifyTime, Pageable pageRequest);

    Page<ProdMain_Info> findAllByLastModifyTimeGreaterThanEqualAndLastModifyTimeLessThan(Date beginModifyTime, Date endModifyTime, Pageable pageRequest);
}
