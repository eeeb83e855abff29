/*
 * Read-only store settings endpoints, all GETs keyed by company, store or employee ids: printers
 * as a paged list, plus the store QR code, price ratio, position list and pay information, each
 * wrapped in BaseResp.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.JobResp;
import com.fennovo.fish.sharkapp.models.resps.PrinterResp;
import com.fennovo.fish.sharkapp.models.resps.StorePayResp;
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;
import com.fennovo.fish.sharkapp.models.resps.StoreQrCode;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StoreApi {
   /**
    * Every filter is primitive, so printType, state and paging are always sent; the argument order
    * puts pageNum before state and pageSize last, which callers must follow.
    */
   @GET("storePrint/queryList")
   Object queryPrinters(@Query("companyId") long companyId, @Query("storeId") long storeId, @Query("printType") int printType, @Query("pageNum") int pageNum, @Query("state") int state, @Query("pageSize") int pageSize, Continuation<? super BaseResp<BaseListResp<PrinterResp>>> continuation);

   @GET("storeInfo/getStoreQrCode")
   Object getStoreQrCode(@Query("employeeId") long employeeId, @Query("storeId") long storeId, Continuation<? super BaseResp<StoreQrCode>> continuation);

   @GET("storeInfo/findStorePriceRatio")
   Object findPriceRatio(@Query("companyId") long companyId, Continuation<? super BaseResp<StorePriceResp>> continuation);

   /**
    * The position list is unpaged and comes back as an ArrayList of JobResp.
    */
   @GET("positionCode/getCompanyPositionList")
   Object getJobList(@Query("companyId") long companyId, Continuation<? super BaseResp<ArrayList<JobResp>>> continuation);

   @GET("storePayInfo/getStorePayInfo")
   Object getPayInfo(@Query("storeId") long storeId, Continuation<? super BaseResp<StorePayResp>> continuation);
}
