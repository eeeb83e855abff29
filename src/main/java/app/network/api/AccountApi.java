/*
 * Declares the account and employee-profile endpoints as Retrofit service methods. Each takes a
 * trailing Continuation, so Kotlin callers use them as suspend functions, while Java sees an
 * Object return that may be the coroutine suspension marker rather than the result. Request
 * objects go out as @Body, serialized by the configured converter, and scalar inputs become URL
 * query parameters. Most replies are wrapped in BaseResp.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.TokenResp;
import com.fennovo.fish.sharkapp.models.reqs.EmployeeInfoReq;
import com.fennovo.fish.sharkapp.models.reqs.ForgotReq;
import com.fennovo.fish.sharkapp.models.reqs.RegisterReq;
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp;

import kotlin.Unit;

import h0.f0_2;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface AccountApi {
   @POST("employeeInfo/updateRegisterInfo")
   Object updateRegisterInfo(@Body EmployeeInfoReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("login/forgetPassword")
   Object forgetPassword(@Body ForgotReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("login/register")
   Object register(@Body RegisterReq req, Continuation<? super BaseResp<TokenResp>> continuation);

   /**
    * logout has a Unit result, so the caller gets no payload back, only completion or an
    * exception.
    */
   @POST("login/logout")
   Object logout(Continuation<? super Unit> continuation);

   @POST("employeeInfo/changeAvatar")
   Object changeAvatar(@Body f0_2 body, Continuation<? super BaseResp<Object>> continuation);

   @GET("login/sendRegisterSms")
   Object sendRegisterSms(@Query("phone") String phone, Continuation<? super BaseResp<Object>> continuation);

   @GET("employeeInfo/changeUserPhone")
   Object changeUserPhone(@Query("phone") String phone, @Query("smsCode") String smsCode, Continuation<? super BaseResp<Object>> continuation);

   /**
    * Every map entry becomes its own query parameter, so the caller's map decides which login
    * fields are sent; register and doLogin are the two calls here that return a TokenResp.
    */
   @GET("login/doLogin")
   Object doLogin(@QueryMap Map<String, String> params, Continuation<? super BaseResp<TokenResp>> continuation);

   @GET("employeeInfo/getBasicInfo")
   Object getBasicInfo(Continuation<? super BaseResp<BaseInfoResp>> continuation);

   @POST("employeeInfo/changeBankInfo")
   Object changeBankInfo(@Body f0_2 body, Continuation<? super BaseResp<Object>> continuation);

   @GET("employeeInfo/sendSmsCode")
   Object sendSmsCode(@Query("phone") String phone, Continuation<? super BaseResp<Object>> continuation);

   @POST("employeeInfo/changePassword")
   Object changePassword(@Body f0_2 body, Continuation<? super BaseResp<Object>> continuation);
}
