/*
 * Performance reads: one employee's figures for a month, and a paged ranking of a store's
 * employees for a month and performance type.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.AchieveResp;
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PerformanceApi {
   @GET("employeePerformance/findEmployeeMonthInfo")
   Object findEmployeeMonthInfo(@Query("companyId") long companyId, @Query("employeeId") long employeeId, @Query("storeId") long storeId, @Query("month") String month, Continuation<? super BaseResp<AchieveResp>> continuation);

   /**
    * Paging and performanceType are primitive ints, so they always appear in the URL; month is a
    * String passed through unchanged.
    */
   @GET("employeePerformance/queryStoreMonthRank")
   Object queryStoreMonthRank(@Query("storeId") long storeId, @Query("month") String month, @Query("pageNum") int pageNum, @Query("performanceType") int performanceType, @Query("pageSize") int pageSize, Continuation<? super BaseResp<BaseListResp<ColleagueRankResp>>> continuation);
}
