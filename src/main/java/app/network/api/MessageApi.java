/*
 * Message and home-menu endpoints: a paged message list, a per-message read call, and the home
 * menu returned as an ArrayList of MainEntrance, all as Retrofit suspend GETs.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.models.resps.MainMessageResp;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface MessageApi {
   @GET("messageRecord/readMessage")
   Object readMessage(@Query("employeeId") long employeeId, @Query("messageId") long messageId, @Query("notWarning") int notWarning, Continuation<? super BaseResp<Object>> continuation);

   /**
    * readState is boxed, so passing null leaves it out of the query; pageSize comes before pageNum
    * in this signature, so callers must pass them in that order.
    */
   @GET("messageRecord/queryList")
   Object queryMessages(@Query("companyId") long companyId, @Query("employeeId") long employeeId, @Query("sortType") int sortType, @Query("readState") Integer readState, @Query("pageSize") int pageSize, @Query("pageNum") int pageNum, Continuation<? super BaseResp<BaseListResp<MainMessageResp>>> continuation);

   @GET("employeeInfo/getHomeMenu")
   Object getHomeMenu(Continuation<? super BaseResp<ArrayList<MainEntrance>>> continuation);
}
