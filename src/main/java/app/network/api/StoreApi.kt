/*
 * Retrofit calls that read store and company settings: printers, the store QR code, the price
 * ratio, the company's positions and the store's payment details. All are GETs that take their ids
 * as query parameters.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.resps.JobResp
import com.fennovo.fish.sharkapp.models.resps.PrinterResp
import com.fennovo.fish.sharkapp.models.resps.StorePayResp
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp
import com.fennovo.fish.sharkapp.models.resps.StoreQrCode

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

interface StoreApi {
    /**
     * Returns printers of one printType, filtered by state and paged; each PrinterResp carries the
     * id and name that PrinterDialog lists.
     */
    @GET("storePrint/queryList")
    suspend fun queryPrinters(@Query("companyId") companyId: Long, @Query("storeId") storeId: Long, @Query("printType") printType: Int, @Query("pageNum") pageNum: Int, @Query("state") state: Int, @Query("pageSize") pageSize: Int): BaseResp<BaseListResp<PrinterResp>>

    @GET("storeInfo/getStoreQrCode")
    suspend fun getStoreQrCode(@Query("employeeId") employeeId: Long, @Query("storeId") storeId: Long): BaseResp<StoreQrCode>

    @GET("storeInfo/findStorePriceRatio")
    suspend fun findPriceRatio(@Query("companyId") companyId: Long): BaseResp<StorePriceResp>

    /**
     * Positions come back as a plain list with no paging wrapper.
     */
    @GET("positionCode/getCompanyPositionList")
    suspend fun getJobList(@Query("companyId") companyId: Long): BaseResp<ArrayList<JobResp>>

    @GET("storePayInfo/getStorePayInfo")
    suspend fun getPayInfo(@Query("storeId") storeId: Long): BaseResp<StorePayResp>
}
