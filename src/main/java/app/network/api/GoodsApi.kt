/*
 * Retrofit calls for products, their specs and standard keys, and stock records. They cover
 * reading and paging these, taking stock, adding stock and rejects, and a permission check by key.
 * Several reads page through pageNum and pageSize, which are Int in most calls but String in
 * queryStandardKeys.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.CheckGoodsReq
import com.fennovo.fish.sharkapp.models.reqs.GoodsInfoReq
import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq
import com.fennovo.fish.sharkapp.models.resps.GoodsResp
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp
import com.fennovo.fish.sharkapp.models.resps.ProductResp
import com.fennovo.fish.sharkapp.models.resps.ProductSnResp
import com.fennovo.fish.sharkapp.models.resps.SectionResp
import com.fennovo.fish.sharkapp.models.resps.StandardResp

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface GoodsApi {
    @GET("product/getProductById")
    suspend fun getProductById(@Query("productId") productId: Long, @Query("saleable") saleable: Int, @Query("state") state: Int): BaseResp<ProductResp>

    /**
     * The defaults apply to Kotlin callers that omit arguments: sort 0, state 1, page 1, 200 rows.
     * Nullable arguments left null are dropped from the URL, so the list is then not filtered by
     * employee, time span or type.
     */
    @GET("storageRecord/queryList")
    suspend fun queryStorageRecords(@Query("companyId") companyId: Long, @Query("storeId") storeId: Long, @Query("employeeId") employeeId: Long? = null, @Query("startTime") startTime: String? = null, @Query("endTime") endTime: String? = null, @Query("sortType") sortType: Int = 0, @Query("type") type: Int? = null, @Query("state") state: Int = 1, @Query("pageNum") pageNum: Int = 1, @Query("pageSize") pageSize: Int = 200): BaseResp<BaseListResp<GoodsResp>>

    @GET("product/queryList")
    suspend fun queryProducts(@Query("companyId") companyId: Long, @Query("storeId") storeId: Long, @Query("productSn") productSn: String?, @Query("saleable") saleable: Int?, @Query("state") state: Int, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResp<BaseListResp<SectionResp>>

    @GET("product/getProductSn")
    suspend fun getProductSn(@Query("storeId") storeId: Long): BaseResp<ProductSnResp>

    @POST("storageRecord/storageCheck")
    suspend fun storageCheck(@Body req: CheckGoodsReq): BaseResp<Any>

    @POST("storageRecord/addStockList")
    suspend fun addStock(@Body req: GoodsInfoReq): BaseResp<Any>

    @POST("storageRecord/addRejectsStock")
    suspend fun addRejectsStock(@Body req: RejectsGoodsInfoReq): BaseResp<Any>

    /**
     * The path is under menuInfo although the call is declared here; the answer is a bare Boolean
     * in BaseResp.
     */
    @GET("menuInfo/judgePerKeyPermission")
    suspend fun judgePerKeyPermission(@Query("perKey") perKey: String?): BaseResp<Boolean>

    /**
     * The value type allows null, but Retrofit refuses a query map holding a null value, so every
     * value put in must be set. The map should not also carry productSn, pageNum, pageSize or
     * state, which go as their own parameters.
     */
    @GET("productSpec/queryList")
    suspend fun queryProductSpecs(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Query("productSn") productSn: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("state") state: Int): BaseResp<BaseListResp<ProductGoodsResp>>

    /**
     * Uses the same endpoint as queryProductSpecs and adds three sort keys and a saleable filter;
     * any of these left null is not sent.
     */
    @GET("productSpec/queryList")
    suspend fun queryProductSpecsSorted(@QueryMap params: Map<String, @JvmSuppressWildcards Any?>, @Query("productSn") productSn: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int, @Query("state") state: Int, @Query("replenishSortType") replenishSortType: String?, @Query("quantitySortType") quantitySortType: String?, @Query("checkSortType") checkSortType: String?, @Query("saleable") saleable: Int?): BaseResp<BaseListResp<ProductGoodsResp>>

    @GET("productStandardKey/queryList")
    suspend fun queryStandardKeys(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @Query("specName") specName: String?, @Query("state") state: Int, @Query("pageNum") pageNum: String?, @Query("pageSize") pageSize: String?): BaseResp<ArrayList<StandardResp>>
}
