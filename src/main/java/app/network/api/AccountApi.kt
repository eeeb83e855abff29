/*
 * Declares the account calls for Retrofit: login, registration, password and phone changes,
 * profile and bank details. Every function suspends, so it must be called from a coroutine, and
 * all but logout come back wrapped in BaseResp.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.TokenResp
import com.fennovo.fish.sharkapp.models.reqs.EmployeeInfoReq
import com.fennovo.fish.sharkapp.models.reqs.ForgotReq
import com.fennovo.fish.sharkapp.models.reqs.RegisterReq
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AccountApi {
    @POST("employeeInfo/updateRegisterInfo")
    suspend fun updateRegisterInfo(@Body req: EmployeeInfoReq): BaseResp<Any>

    @POST("login/forgetPassword")
    suspend fun forgetPassword(@Body req: ForgotReq): BaseResp<Any>

    @POST("login/register")
    suspend fun register(@Body req: RegisterReq): BaseResp<TokenResp>

    /**
     * Declares no result, so the response body is never read into a type.
     */
    @POST("login/logout")
    suspend fun logout()

    /**
     * Takes a ready body, such as the JSON one Gson.toRequestBody builds; changeBankInfo and
     * changePassword take theirs the same way.
     */
    @POST("employeeInfo/changeAvatar")
    suspend fun changeAvatar(@Body body: RequestBody): BaseResp<Any>

    /**
     * A null phone makes Retrofit leave the query parameter out rather than send an empty one.
     */
    @GET("login/sendRegisterSms")
    suspend fun sendRegisterSms(@Query("phone") phone: String?): BaseResp<Any>

    @GET("employeeInfo/changeUserPhone")
    suspend fun changeUserPhone(@Query("phone") phone: String?, @Query("smsCode") smsCode: String?): BaseResp<Any>

    @GET("login/doLogin")
    suspend fun doLogin(@QueryMap params: Map<String, String>): BaseResp<TokenResp>

    @GET("employeeInfo/getBasicInfo")
    suspend fun getBasicInfo(): BaseResp<BaseInfoResp>

    @POST("employeeInfo/changeBankInfo")
    suspend fun changeBankInfo(@Body body: RequestBody): BaseResp<Any>

    @GET("employeeInfo/sendSmsCode")
    suspend fun sendSmsCode(@Query("phone") phone: String?): BaseResp<Any>

    @POST("employeeInfo/changePassword")
    suspend fun changePassword(@Body body: RequestBody): BaseResp<Any>
}
