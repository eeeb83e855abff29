/*
 * Retrofit calls for performance: one employee's figures for a month, and a store's ranking for a
 * month, paged and split by performanceType.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.resps.AchieveResp
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp

import retrofit2.http.GET
import retrofit2.http.Query

interface PerformanceApi {
    @GET("employeePerformance/findEmployeeMonthInfo")
    suspend fun findEmployeeMonthInfo(@Query("companyId") companyId: Long, @Query("employeeId") employeeId: Long, @Query("storeId") storeId: Long, @Query("month") month: String?): BaseResp<AchieveResp>

    /**
     * month is a String, and a null one is left out of the request; ranks arrive wrapped in
     * BaseListResp.
     */
    @GET("employeePerformance/queryStoreMonthRank")
    suspend fun queryStoreMonthRank(@Query("storeId") storeId: Long, @Query("month") month: String?, @Query("pageNum") pageNum: Int, @Query("performanceType") performanceType: Int, @Query("pageSize") pageSize: Int): BaseResp<BaseListResp<ColleagueRankResp>>
}
