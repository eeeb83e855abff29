/*
 * Retrofit calls for the home screen: the message list, marking a message read, and the home menu
 * entries.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.resps.MainEntrance
import com.fennovo.fish.sharkapp.models.resps.MainMessageResp

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

interface MessageApi {
    @GET("messageRecord/readMessage")
    suspend fun readMessage(@Query("employeeId") employeeId: Long, @Query("messageId") messageId: Long, @Query("notWarning") notWarning: Int): BaseResp<Any>

    /**
     * Unless given, pages hold 20 messages and start at 1; a null readState leaves the read-state
     * filter out of the request.
     */
    @GET("messageRecord/queryList")
    suspend fun queryMessages(@Query("companyId") companyId: Long, @Query("employeeId") employeeId: Long, @Query("sortType") sortType: Int, @Query("readState") readState: Int?, @Query("pageSize") pageSize: Int = 20, @Query("pageNum") pageNum: Int = 1): BaseResp<BaseListResp<MainMessageResp>>

    @GET("employeeInfo/getHomeMenu")
    suspend fun getHomeMenu(): BaseResp<ArrayList<MainEntrance>>
}
