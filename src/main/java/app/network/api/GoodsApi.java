/*
 * Product, stock-record, spec and permission endpoints as Retrofit suspend calls. Reads pass
 * filters as query parameters, writes post a request object as the body, and list replies arrive
 * inside BaseResp, mostly as a BaseListResp page. Several filters are boxed types or Strings,
 * which lets a caller drop them from the URL by passing null, since Retrofit omits null @Query
 * values.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.CheckGoodsReq;
import com.fennovo.fish.sharkapp.models.reqs.GoodsInfoReq;
import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq;
import com.fennovo.fish.sharkapp.models.resps.GoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.models.resps.ProductResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSnResp;
import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface GoodsApi {
   @GET("product/getProductById")
   Object getProductById(@Query("productId") long productId, @Query("saleable") int saleable, @Query("state") int state, Continuation<? super BaseResp<ProductResp>> continuation);

   /**
    * employeeId and type are boxed, so null leaves them out of the URL; companyId, storeId,
    * sortType, state and the paging values are primitives and are always sent, zero included.
    */
   @GET("storageRecord/queryList")
   Object queryStorageRecords(@Query("companyId") long companyId, @Query("storeId") long storeId, @Query("employeeId") Long employeeId, @Query("startTime") String startTime, @Query("endTime") String endTime, @Query("sortType") int sortType, @Query("type") Integer type, @Query("state") int state, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super BaseResp<BaseListResp<GoodsResp>>> continuation);

   /**
    * productSn and saleable are omitted when null; state, pageNum and pageSize are always present.
    */
   @GET("product/queryList")
   Object queryProducts(@Query("companyId") long companyId, @Query("storeId") long storeId, @Query("productSn") String productSn, @Query("saleable") Integer saleable, @Query("state") int state, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super BaseResp<BaseListResp<SectionResp>>> continuation);

   @GET("product/getProductSn")
   Object getProductSn(@Query("storeId") long storeId, Continuation<? super BaseResp<ProductSnResp>> continuation);

   @POST("storageRecord/storageCheck")
   Object storageCheck(@Body CheckGoodsReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("storageRecord/addStockList")
   Object addStock(@Body GoodsInfoReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("storageRecord/addRejectsStock")
   Object addRejectsStock(@Body RejectsGoodsInfoReq req, Continuation<? super BaseResp<Object>> continuation);

   @GET("menuInfo/judgePerKeyPermission")
   Object judgePerKeyPermission(@Query("perKey") String perKey, Continuation<? super BaseResp<Boolean>> continuation);

   @GET("productSpec/queryList")
   Object queryProductSpecs(@QueryMap Map<String, Object> params, @Query("productSn") String productSn, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("state") int state, Continuation<BaseResp<BaseListResp<ProductGoodsResp>>> continuation);

   /**
    * The sorted variant adds three String sort keys and a boxed saleable, each dropped when null,
    * so passing null for all four builds the same request as queryProductSpecs.
    */
   @GET("productSpec/queryList")
   Object queryProductSpecsSorted(@QueryMap Map<String, Object> params, @Query("productSn") String productSn, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, @Query("state") int state, @Query("replenishSortType") String replenishSortType, @Query("quantitySortType") String quantitySortType, @Query("checkSortType") String checkSortType, @Query("saleable") Integer saleable, Continuation<BaseResp<BaseListResp<ProductGoodsResp>>> continuation);

   /**
    * pageNum and pageSize are Strings here rather than ints, and the reply is an unpaged ArrayList
    * of StandardResp.
    */
   @GET("productStandardKey/queryList")
   Object queryStandardKeys(@QueryMap Map<String, Object> params, @Query("specName") String specName, @Query("state") int state, @Query("pageNum") String pageNum, @Query("pageSize") String pageSize, Continuation<BaseResp<ArrayList<StandardResp>>> continuation);
}
