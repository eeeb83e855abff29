/*
 * Leave, attendance and resignation endpoints. Reads key on employeeId plus month, day or
 * time-range strings passed as query values, and writes post a Leave, PunchReq, PunchPatchReq or
 * ResignationReq body. Replies are BaseResp-wrapped, with leave lists paged through BaseListResp
 * and day records returned as a plain ArrayList.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.AnalysisResp;
import com.fennovo.fish.sharkapp.models.reqs.Leave;
import com.fennovo.fish.sharkapp.models.reqs.PunchPatchReq;
import com.fennovo.fish.sharkapp.models.reqs.PunchReq;
import com.fennovo.fish.sharkapp.models.reqs.ResignationReq;
import com.fennovo.fish.sharkapp.models.resps.ResignResp;
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface LeaveAttendanceApi {
   /**
    * The range arrives as start and end strings plus integer start and end types, and the result
    * comes back as a String in the BaseResp data rather than a numeric type.
    */
   @GET("leaveRecord/getBurningTime")
   Object getBurningTime(@Query("employeeId") long employeeId, @Query("startType") int startType, @Query("endType") int endType, @Query("startTime") String startTime, @Query("endTime") String endTime, Continuation<? super BaseResp<String>> continuation);

   @GET("employeeDimission/findById")
   Object findDimissionById(@Query("id") long id, Continuation<? super BaseResp<Object>> continuation);

   /**
    * state, type and leaveType are boxed and auditState is a String, so each is left out of the
    * URL when null; only employeeId and the paging values are always present.
    */
   @GET("leaveRecord/queryList")
   Object queryLeaveList(@Query("employeeId") long employeeId, @Query("state") Integer state, @Query("type") Integer type, @Query("leaveType") Integer leaveType, @Query("auditState") String auditState, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize, Continuation<? super BaseResp<BaseListResp<Leave>>> continuation);

   @GET("attendanceRecord/findMonthCount")
   Object findMonthCount(@Query("employeeId") long employeeId, @Query("month") String month, Continuation<? super BaseResp<AnalysisResp>> continuation);

   @GET("attendanceRecord/findDayRecords")
   Object findDayRecords(@Query("employeeId") long employeeId, @Query("month") String month, @Query("day") String day, @Query("type") Integer type, Continuation<? super BaseResp<ArrayList<TodayPunchResp>>> continuation);

   @POST("leaveRecord/addLeave")
   Object addLeave(@Body Leave leave, Continuation<? super BaseResp<Leave>> continuation);

   @POST("attendanceRecord/updateCheck")
   Object updateCheck(@Body PunchPatchReq req, Continuation<? super BaseResp<Object>> continuation);

   /**
    * addChecking and repairChecking both send a PunchReq body and differ only in path, while
    * updateCheck takes the separate PunchPatchReq.
    */
   @POST("attendanceRecord/addChecking")
   Object addChecking(@Body PunchReq req, Continuation<? super BaseResp<Object>> continuation);

   @POST("employeeDimission/addDimission")
   Object addDimission(@Body ResignationReq req, Continuation<? super BaseResp<Object>> continuation);

   @GET("employeeDimission/getDimission")
   Object getDimission(@Query("employeeId") long employeeId, Continuation<? super BaseResp<ResignResp>> continuation);

   @POST("attendanceRecord/repairChecking")
   Object repairChecking(@Body PunchReq req, Continuation<? super BaseResp<Object>> continuation);
}
