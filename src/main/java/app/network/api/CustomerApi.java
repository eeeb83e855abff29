/*
 * Customer endpoints under the customerInfo and customerBill paths. Writes post a request object
 * as the body, while list reads take a caller-built query map, with customers paged through
 * BaseListResp and bills returned as a plain ArrayList.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.BillReq;
import com.fennovo.fish.sharkapp.models.reqs.ClientCodeResp;
import com.fennovo.fish.sharkapp.models.reqs.CustomerInfo;
import com.fennovo.fish.sharkapp.models.reqs.CustomerUpdateInfo;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.models.resps.ReconciliationData;

import java.util.ArrayList;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface CustomerApi {
   /**
    * Although this is a POST, its three inputs travel as query parameters and no body is sent; the
    * reply carries a ClientCodeResp.
    */
   @POST("customerInfo/getAddQrCode")
   Object getAddQrCode(@Query("storeId") long storeId, @Query("employeeId") long employeeId, @Query("customerLevel") int customerLevel, Continuation<? super BaseResp<ClientCodeResp>> continuation);

   @POST("customerBill/returnMoney")
   Object returnMoney(@Body BillReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("customerInfo/add")
   Object addCustomer(@Body CustomerInfo info, Continuation<? super BaseResp<Object>> continuation);

   @POST("customerInfo/update")
   Object updateCustomer(@Body CustomerUpdateInfo info, Continuation<? super BaseResp<Object>> continuation);

   @GET("customerInfo/queryList")
   Object queryCustomerList(@QueryMap Map<String, Object> params, Continuation<BaseResp<BaseListResp<ClientResp>>> continuation);

   /**
    * Unlike queryCustomerList, the bill list is not wrapped in BaseListResp, so the caller reads
    * the ArrayList straight from the BaseResp data.
    */
   @GET("customerBill/queryList")
   Object queryCustomerBill(@QueryMap Map<String, Object> params, Continuation<BaseResp<ArrayList<ReconciliationData>>> continuation);
}
