/*
 * Order endpoints for creating, editing, paying, cancelling, returning and printing orders, plus
 * detail, day-summary and list reads. Most writes reply with OrderResultResp so the caller gets
 * the resulting order back, while returnOrder and printOrder reply with a bare BaseResp<Object>.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq;
import com.fennovo.fish.sharkapp.models.reqs.OrderReq;
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp;
import com.fennovo.fish.sharkapp.models.resps.DayInfoResp;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface OrderApi {
   /**
    * printId and printTime are plain ints and always appear in the query, zero included.
    */
   @GET("omsOrder/printOrder")
   Object printOrder(@Query("orderId") long orderId, @Query("printId") int printId, @Query("printTime") int printTime, Continuation<? super BaseResp<Object>> continuation);

   @GET("omsOrder/getOrderDetail")
   Object getOrderDetail(@Query("orderId") long orderId, Continuation<? super BaseResp<OrderResultResp>> continuation);

   @GET("omsOrder/getDayInfo")
   Object getDayInfo(@Query("employeeId") long employeeId, @Query("createDay") String createDay, Continuation<? super BaseResp<DayInfoResp>> continuation);

   @POST("omsOrder/orderPay")
   Object payOrder(@Body OmsOrderPayReq req, Continuation<? super BaseResp<OrderResultResp>> continuation);

   @POST("omsOrder/editOrder")
   Object editOrder(@Body OrderReq req, Continuation<? super BaseResp<OrderResultResp>> continuation);

   /**
    * The filter map supplies the search keys while pageNum and pageSize are separate primitive
    * arguments that are always sent; the page arrives as a BaseListResp of BillingOrderResp.
    */
   @GET("omsOrder/queryList")
   Object queryOrders(@QueryMap Map<String, Object> params, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<BaseResp<BaseListResp<BillingOrderResp>>> continuation);

   /**
    * Cancelling is a GET keyed only by orderId, yet it returns OrderResultResp like the POST
    * writes.
    */
   @GET("omsOrder/cancelOrder")
   Object cancelOrder(@Query("orderId") long orderId, Continuation<? super BaseResp<OrderResultResp>> continuation);

   @POST("omsOrder/returnOrder")
   Object returnOrder(@Body OrderReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("omsOrder/addOrder")
   Object addOrder(@Body OrderReq req, Continuation<? super BaseResp<OrderResultResp>> continuation);
}
