/*
 * Loads approval lists for the stored employee and submits audit decisions, exposing each outcome
 * through its own LiveData for observers. Each list loader reads the stored user info, builds a
 * paging map, calls one AuditApi query and writes the returned records to its matching LiveData.
 * All work runs in viewModelScope, so pending calls end when the ViewModel is cleared. Any
 * exception is printed and leaves the target LiveData as it was.
 */
package app.achieve.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.AuditApi
import app.network.api.LeaveAttendanceApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.reqs.AuditReq
import com.fennovo.fish.sharkapp.models.resps.Approvals
import kotlinx.coroutines.launch

class ApprovalViewModel : ViewModel() {
    /**
     * Each holder is created on first access, so observers and the loaders share the same
     * instance.
     */
    val approvals by lazy {
        MutableLiveData<ArrayList<Approvals>>()
    }
    val auditeds by lazy {
        MutableLiveData<ArrayList<Approvals>>()
    }
    val needAudits by lazy {
        MutableLiveData<ArrayList<Approvals>>()
    }
    val auditResult by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Shows the server message as a toast, then publishes the success flag; a call that throws
     * posts nothing, so observers see no change.
     */
    fun applyAudit(context: Context,auditReq: AuditReq) {
        viewModelScope.launch {
            try {
                val api = ApiClient.getInstance().create(AuditApi::class.java)
                val resp = api.applyAudit(auditReq)
                Toast.makeText(context,resp.msg,Toast.LENGTH_SHORT).show()
                auditResult.value = resp.isSuccess
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    fun audited(context: Context) {
        viewModelScope.launch {
            try {
                val userInfo = UserInfoStore.loadBaseInfo(context)
                // Asks for page 1 with 200 entries and sortType 0; the other two loaders send the
                // same values.
                val map = mapOf(
                    "employeeId" to userInfo.id,
                    "pageNum" to 1,
                    "pageSize" to 200,
                    "sortType" to 0
                )
                val api = ApiClient.getInstance().create(AuditApi::class.java)
                val resp = api.queryEmployeeAudit(map)
                // A response without data sets the LiveData to null rather than an empty list, so
                // observers must handle null.
                auditeds.value = resp.data?.records
            }catch (e:Exception){e.printStackTrace()}
        }
    }
    fun needAudit(context: Context) {
        viewModelScope.launch {
            try {
                val userInfo = UserInfoStore.loadBaseInfo(context)
                // Unlike the other loaders, this query is also scoped by the employee's storeId.
                val map = mapOf(
                    "employeeId" to userInfo.id,
                    "storeId" to userInfo.storeId,
                    "pageNum" to 1,
                    "pageSize" to 200,
                    "sortType" to 0
                )
                val api = ApiClient.getInstance().create(AuditApi::class.java)
                val resp = api.queryEmployeeNeedAudit(map)
                needAudits.value = resp.data?.records
            }catch (e:Exception){e.printStackTrace()}
        }
    }
    fun approvals(context: Context) {
        viewModelScope.launch {
            try {
                val userInfo = UserInfoStore.loadBaseInfo(context)
                val map = mapOf(
                    "employeeId" to userInfo.id,
                    "pageNum" to 1,
                    "pageSize" to 200,
                    "sortType" to 0
                )
                val api = ApiClient.getInstance().create(AuditApi::class.java)
                val resp = api.queryEmployeeAdd(map)
                approvals.value = resp.data?.records
            }catch (e:Exception){e.printStackTrace()}
        }
    }
    fun resignDetail(id: Long?) {
        viewModelScope.launch {
            try {
                // A null id ends the coroutine before any request is made.
                val recordId = id ?: return@launch
                val api = ApiClient.getInstance().create(LeaveAttendanceApi::class.java)
                // the response is fetched but not used
                api.findDimissionById(recordId)
            }catch (e:Exception){e.printStackTrace()}
        }
    }
}
