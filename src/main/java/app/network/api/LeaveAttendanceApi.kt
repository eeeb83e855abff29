/*
 * Retrofit calls for leave, attendance and resignation. They cover applying for leave and listing
 * it, counting leave time, reading a month or a day of check-ins, checking in, changing and
 * repairing check-ins, and filing or reading a resignation.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.AnalysisResp
import com.fennovo.fish.sharkapp.models.reqs.Leave
import com.fennovo.fish.sharkapp.models.reqs.PunchPatchReq
import com.fennovo.fish.sharkapp.models.reqs.PunchReq
import com.fennovo.fish.sharkapp.models.reqs.ResignationReq
import com.fennovo.fish.sharkapp.models.resps.ResignResp
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface LeaveAttendanceApi {
    /**
     * The period is given by start and end times together with their type codes; the answer comes
     * back as a String.
     */
    @GET("leaveRecord/getBurningTime")
    suspend fun getBurningTime(@Query("employeeId") employeeId: Long, @Query("startType") startType: Int, @Query("endType") endType: Int, @Query("startTime") startTime: String?, @Query("endTime") endTime: String?): BaseResp<String>

    /**
     * Returns BaseResp<Any>, so the caller gets no typed record and must inspect the data itself.
     */
    @GET("employeeDimission/findById")
    suspend fun findDimissionById(@Query("id") id: Long): BaseResp<Any>

    /**
     * Each nullable filter left null is not sent, so that filter is dropped from the request.
     */
    @GET("leaveRecord/queryList")
    suspend fun queryLeaveList(@Query("employeeId") employeeId: Long, @Query("state") state: Int?, @Query("type") type: Int?, @Query("leaveType") leaveType: Int?, @Query("auditState") auditState: String?, @Query("pageNum") pageNum: Int, @Query("pageSize") pageSize: Int): BaseResp<BaseListResp<Leave>>

    @GET("attendanceRecord/findMonthCount")
    suspend fun findMonthCount(@Query("employeeId") employeeId: Long, @Query("month") month: String?): BaseResp<AnalysisResp>

    @GET("attendanceRecord/findDayRecords")
    suspend fun findDayRecords(@Query("employeeId") employeeId: Long, @Query("month") month: String?, @Query("day") day: String?, @Query("type") type: Int?): BaseResp<ArrayList<TodayPunchResp>>

    @POST("leaveRecord/addLeave")
    suspend fun addLeave(@Body leave: Leave): BaseResp<Leave>

    @POST("attendanceRecord/updateCheck")
    suspend fun updateCheck(@Body req: PunchPatchReq): BaseResp<Any>

    /**
     * addChecking and repairChecking take the same PunchReq and differ only in path; updateCheck
     * takes a PunchPatchReq.
     */
    @POST("attendanceRecord/addChecking")
    suspend fun addChecking(@Body req: PunchReq): BaseResp<Any>

    @POST("employeeDimission/addDimission")
    suspend fun addDimission(@Body req: ResignationReq): BaseResp<Any>

    @GET("employeeDimission/getDimission")
    suspend fun getDimission(@Query("employeeId") employeeId: Long): BaseResp<ResignResp>

    @POST("attendanceRecord/repairChecking")
    suspend fun repairChecking(@Body req: PunchReq): BaseResp<Any>
}
