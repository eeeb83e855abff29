/*
 * Retrofit calls for orders: adding, editing, paying, cancelling and returning them, listing them
 * page by page, reading one order or a day's summary, and printing. Adding, editing, paying and
 * cancelling answer with the resulting OrderResultResp.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq
import com.fennovo.fish.sharkapp.models.reqs.OrderReq
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp
import com.fennovo.fish.sharkapp.models.resps.DayInfoResp
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface OrderApi {
    /**
     * A GET that sends the order, printer and print-time values as query parameters; the answer
     * carries no typed data.
     */
    @GET("omsOrder/printOrder")
    suspend fun printOrder(@Query("orderId") orderId: Long, @Query("printId") printId: Int, @Query("printTime") printTime: Int): BaseResp<Any>

    @GET("omsOrder/getOrderDetail")
    suspend fun getOrderDetail(@Query("orderId") orderId: Long): BaseResp<OrderResultResp>

    @GET("omsOrder/getDayInfo")
    suspend fun getDayInfo(@Query("employeeId") employeeId: Long, @Query("createDay") createDay: String?): BaseResp<DayInfoResp>

    @POST("omsOrder/orderPay")
    suspend fun payOrder(@Body req: OmsOrderPayReq): BaseResp<OrderResultResp>

    @POST("omsOrder/editOrder")
    suspend fun editOrder(@Body req: OrderReq): BaseResp<OrderResultResp>

    /**
     * Paging goes in its own parameters, so the filter map should not repeat pageNum or pageSize.
     */
    @GET("omsOrder/queryList")
    suspend fun queryOrders(@QueryMap params: Map<String, @JvmSuppressWildcards Any>, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResp<BaseListResp<BillingOrderResp>>

    /**
     * Cancelling is a GET with the order id in the query, not a POST.
     */
    @GET("omsOrder/cancelOrder")
    suspend fun cancelOrder(@Query("orderId") orderId: Long): BaseResp<OrderResultResp>

    @POST("omsOrder/returnOrder")
    suspend fun returnOrder(@Body req: OrderReq): BaseResp<Any>

    @POST("omsOrder/addOrder")
    suspend fun addOrder(@Body req: OrderReq): BaseResp<OrderResultResp>
}
