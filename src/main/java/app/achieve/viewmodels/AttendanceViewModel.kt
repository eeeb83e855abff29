/*
 * Holds the attendance and leave screen state. Each action method loads the user's base info from
 * UserInfoStore, builds a request, calls LeaveAttendanceApi inside viewModelScope and writes the
 * result into one of the lazily created MutableLiveData fields that screens observe. Punch and
 * punch-update attach the shared PictureModel.lastBase64String and then clear it, so a photo must
 * be stored there before calling them, and each photo is sent once. Exceptions are caught and only
 * printed, which leaves the LiveData unchanged. Server-side failures reach the user as a Toast or
 * through the block callback.
 */
package app.achieve.viewmodels

import android.content.Context
import android.text.format.DateFormat
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.LeaveAttendanceApi
import app.network.client.ApiClient
import app.util.format
import com.fennovo.fish.sharkapp.models.PictureModel
import com.fennovo.fish.sharkapp.models.reqs.AnalysisItem
import com.fennovo.fish.sharkapp.models.reqs.Leave
import com.fennovo.fish.sharkapp.models.reqs.PunchPatchReq
import com.fennovo.fish.sharkapp.models.reqs.PunchReq
import com.fennovo.fish.sharkapp.models.resps.TodayPunchResp
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.Date

class AttendanceViewModel : ViewModel() {
    val duration by lazy {
        MutableLiveData<String>()
    }

    /**
     * 查询用时，失败时把消息交给 block
     */
    fun duration(context: Context, year: Int, month: Int, startDate: String?, endDate: String?, block: (String)->Unit) {
        // The request goes out only when both dates are non-null. Otherwise the method does
        // nothing and duration keeps its previous value.
        startDate?.let {
            endDate?.let {
                viewModelScope.launch {
                    try {
                        val info = UserInfoStore.loadBaseInfo(context)
                        val durationResp = ApiClient.getInstance().create(LeaveAttendanceApi::class.java)
                            .getBurningTime(info.id, year, month, startDate, endDate)
                        // duration is set even when the response reports failure, and block then
                        // receives the server message.
                        duration.value = durationResp.data
                        if(!durationResp.isSuccess) block(durationResp.msg)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    /** The span from the leave form's start to its end, in milliseconds; LeaveFragment observes it. */
    val duration2 by lazy {
        MutableLiveData<Long>()
    }

    fun calculateDuration(endTime: String, startTime: String) {
        // Both strings must match this pattern exactly. If they don't, parse throws, and nothing
        // here catches it. Two times nine hours apart on the same day give 32400000. An end time
        // before the start gives a negative value.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
        duration2.value = format.parse(endTime)!!.time - format.parse(startTime)!!.time
    }

    val leaveList by lazy {
        MutableLiveData<ArrayList<Leave>>()
    }
    val leaveResult by lazy {
        MutableLiveData<Boolean>()
    }
    val punchPatchResult by lazy {
        MutableLiveData<Boolean>()
    }
    val punchList by lazy {
        MutableLiveData<ArrayList<AnalysisItem>>()
    }
    val todayPunch by lazy {
        MutableLiveData<ArrayList<TodayPunchResp>>()
    }
    val punchResult by lazy {
        MutableLiveData<Boolean>()
    }

    /**
     * 更新打卡
     */
    fun punchUpdate(context: Context, id: Int) {
        viewModelScope.launch {
            try {
                val date = Calendar.getInstance()
                val info = UserInfoStore.loadBaseInfo(context)
                // Unlike punch, this request carries the existing record id and a fixed type of 1
                // instead of a caller-supplied type.
                val t = PunchPatchReq().apply {
                    this.id = id
                    companyId = info.companyId
                    storeId = info.storeId
                    employeeId = info.id
                    checkingTime = DateFormat.format("HH:mm:ss", date).toString()
                    type = 1
                    month = DateFormat.format("yyyyMM", date).toString()
                    // checkingTime, month and day all come from the same Calendar snapshot, so
                    // they describe the same moment.
                    day = date.get(Calendar.DAY_OF_MONTH)
                    picture = PictureModel.lastBase64String
                }
                val resp = ApiClient.getInstance().create(LeaveAttendanceApi::class.java).updateCheck(t)
                // The photo is cleared only after updateCheck returns. If the call throws, the
                // photo stays set for the next attempt.
                PictureModel.lastBase64String = null
                punchResult.value =  resp.isSuccess
                Toast.makeText(context, if (resp.isSuccess) "打卡成功" else resp.msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载假期列表
     */
    fun leaveList(context: Context) {
        viewModelScope.launch {
            try {
                val info = UserInfoStore.loadBaseInfo(context)
                val leaves = ApiClient.getInstance().create(LeaveAttendanceApi::class.java)
                    .queryLeaveList(info.id, null, null, null, null, 1, 200)
                // If data or records is null, leaveList becomes null, and observers must accept
                // that.
                leaveList.value = leaves.data?.records
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 打卡
     */
    fun punch(context: Context, type: Int) {
        viewModelScope.launch {
            try {
                val date = Calendar.getInstance()
                val info = UserInfoStore.loadBaseInfo(context)
                val req = PunchReq().apply {
                    companyId = info.companyId
                    storeId = info.storeId
                    employeeId = info.id
                    this.type = type
                    month = DateFormat.format("yyyyMM", date).toString()
                    day = date.get(Calendar.DAY_OF_MONTH)
                    checkingTime = DateFormat.format("HH:mm:ss", date).toString()
                    picture = PictureModel.lastBase64String
                }
                val resp = ApiClient.getInstance().create(LeaveAttendanceApi::class.java).addChecking(req)
                // punchResult receives both true and false, so observers see failures as well as
                // successes.
                punchResult.value =  resp.isSuccess
                Toast.makeText(context, if (resp.isSuccess) "打卡成功" else resp.msg, Toast.LENGTH_SHORT).show()
                // The photo is cleared after the Toast. If addChecking throws, the photo is kept
                // for a retry, the same as in punchUpdate.
                PictureModel.lastBase64String = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询打卡记录
     */
    fun punchList(context: Context, month: String) {
        viewModelScope.launch {
            try {
                val info = UserInfoStore.loadBaseInfo(context)
                val records = ApiClient.getInstance().create(LeaveAttendanceApi::class.java)
                    .findMonthCount(info.id, month)
                // A missing data or dataList sets punchList to null.
                punchList.value = records.data?.dataList
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 提交请假
     */
    fun submitLeave(context: Context, startType: Int, endType: Int, startTime: String, endTime: String, leaveType: Int, mark: String, remark: String?=null) {
        viewModelScope.launch {
            try {
                val info = UserInfoStore.loadBaseInfo(context)
                val t = Leave().apply {
                    companyId = info.companyId
                    storeId = info.storeId
                    employeeId = info.id
                    type = 0
                    this.leaveType = leaveType
                    this.startType = startType
                    this.endType = endType
                    auditRemark = mark
                    this.startTime = startTime
                    this.endTime = endTime
                    // repairFlag is true exactly when a remark is passed. Callers that omit remark
                    // therefore submit an ordinary leave with remark null.
                    repairFlag = remark != null
                    this.remark = remark
                }
                val leave = ApiClient.getInstance().create(LeaveAttendanceApi::class.java).addLeave(t)
                // The if/else is an expression that yields a Toast, and the trailing show()
                // displays whichever branch was built. leaveResult is only ever set to true, so
                // observers never get a failure value from it.
                if (leave.isSuccess) {
                    leaveResult.value = true
                    Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT)
                } else {
                    Toast.makeText(context, leave.msg, Toast.LENGTH_SHORT)
                }.show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 提交补卡
     */
    fun submitPunchPatch(context: Context, date: Date, type: Int, mark: String) {
        viewModelScope.launch {
            try {
                val info = UserInfoStore.loadBaseInfo(context)
                // A patch request reuses PunchReq but sets no checkingTime or picture. Only the
                // day is identified, and the mark goes in as remark.
                val req = PunchReq().apply {
                    companyId = info.companyId
                    storeId = info.storeId
                    employeeId = info.id
                    this.type = type
                    this.month = date.format("yyyyMM")
                    // The "d" pattern has no leading zero, so the 5th formats as "5" and becomes
                    // 5. toInt therefore always sees plain digits.
                    this.day = date.format("d").toInt()
                    this.remark = mark
                }
                val resp = ApiClient.getInstance().create(LeaveAttendanceApi::class.java).repairChecking(req)
                punchPatchResult.value = resp.isSuccess
                Toast.makeText(context, if (resp.isSuccess)"操作成功" else resp.msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询某天的打卡记录
     */
    fun todayPunch(context: Context, date: Date = Date()) {
        viewModelScope.launch {
            try {
                val info = UserInfoStore.loadBaseInfo(context)
                val resp = ApiClient.getInstance().create(LeaveAttendanceApi::class.java)
                    .findDayRecords(info.id, date.format("yyyyMM"), date.format("d"), null)
                // A null data leaves todayPunch unchanged, so observers keep showing the
                // previously loaded day's records.
                if (resp.data != null) {
                    todayPunch.value = resp.data
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
