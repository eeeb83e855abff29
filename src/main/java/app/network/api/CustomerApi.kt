/*
 * Retrofit calls for customers and their bills: the add-customer QR code, adding and updating
 * customers, listing them page by page, and reading and settling bills.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.BillReq
import com.fennovo.fish.sharkapp.models.reqs.ClientCodeResp
import com.fennovo.fish.sharkapp.models.reqs.CustomerInfo
import com.fennovo.fish.sharkapp.models.reqs.CustomerUpdateInfo
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import com.fennovo.fish.sharkapp.models.resps.ReconciliationData

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface CustomerApi {
    /**
     * A POST with no body: all three values go in the query string.
     */
    @POST("customerInfo/getAddQrCode")
    suspend fun getAddQrCode(@Query("storeId") storeId: Long, @Query("employeeId") employeeId: Long, @Query("customerLevel") customerLevel: Int): BaseResp<ClientCodeResp>

    /**
     * Posts a BillReq body and gives back no typed data.
     */
    @POST("customerBill/returnMoney")
    suspend fun returnMoney(@Body req: BillReq): BaseResp<Any>

    @POST("customerInfo/add")
    suspend fun addCustomer(@Body info: CustomerInfo): BaseResp<Any>

    @POST("customerInfo/update")
    suspend fun updateCustomer(@Body info: CustomerUpdateInfo): BaseResp<Any>

    @GET("customerInfo/queryList")
    suspend fun queryCustomerList(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<BaseListResp<ClientResp>>

    /**
     * Unlike the customer list, bills come back as a plain list with no BaseListResp paging
     * wrapper.
     */
    @GET("customerBill/queryList")
    suspend fun queryCustomerBill(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<ArrayList<ReconciliationData>>
}
