/*
 * Holds customer data for the screens. Each method starts a coroutine in viewModelScope, reads the
 * logged-in user's company, store and employee ids from UserInfoStore where it needs them, and
 * calls a service interface created by ApiClient. Results reach the UI in one of three ways:
 * through one of the four LiveData fields, through a callback, or through a Toast. Exceptions are
 * caught and printed, so a failed request leaves the related LiveData at its previous value. The
 * methods share no state besides these fields and can be called in any order.
 */
package app.achieve.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.CustomerApi
import app.network.api.StoreApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.reqs.BillReq
import com.fennovo.fish.sharkapp.models.reqs.CustomerInfo
import com.fennovo.fish.sharkapp.models.reqs.CustomerUpdateInfo
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import com.fennovo.fish.sharkapp.models.resps.ReconciliationData
import com.fennovo.fish.sharkapp.models.resps.StorePayResp
import kotlinx.coroutines.launch

/**
 * ClientViewModel
 *
 * 客户数据管理
 */
class ClientViewModel : ViewModel() {

    // 客户列表
    val clients: MutableLiveData<ArrayList<ClientResp>> by lazy {
        // Lazy, so the LiveData is created on first access; its value stays null until loadClients
        // stores a result.
        MutableLiveData<ArrayList<ClientResp>>()
    }

    // 添加客户结果
    val addResult: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    // 对账列表
    val billList: MutableLiveData<ArrayList<ReconciliationData>> by lazy {
        MutableLiveData<ArrayList<ReconciliationData>>()
    }

    // 店铺收款信息
    val storePayInfo: MutableLiveData<StorePayResp> by lazy {
        MutableLiveData<StorePayResp>()
    }

    /**
     * 添加客户
     */
    fun addClient(context: Context, customerInfo: CustomerInfo) {
        // viewModelScope runs on the main dispatcher, so the Toast and the setting of .value below
        // are allowed here, and the request is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val resp = ApiClient.getInstance()
                    .create(CustomerApi::class.java)
                    .addCustomer(customerInfo)
                // Shows the server's message whether the add succeeded or not.
                Toast.makeText(context, resp.msg, Toast.LENGTH_SHORT).show()
                addResult.value = resp.isSuccess
            } catch (e: Exception) {
                // No value is posted on an exception, so observers of addResult get no signal that
                // the add failed.
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取客户列表
     */
    fun loadClients(
        context: Context,
        keyWords: String?,
        timeSortType: Int,
        balanceSortType: Int,
        employeeFilter: Int
    ) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                // An employeeFilter of 0 limits the list to the current employee's customers; any
                // other value sends an empty id. Only page 1 with up to 200 records is requested,
                // so customers past the first 200 never appear.
                val map = mapOf(
                    "companyId" to baseInfo.companyId,
                    "storeId" to baseInfo.storeId,
                    "employeeId" to if (employeeFilter == 0) baseInfo.id else "",
                    "keyWords" to (keyWords ?: ""),
                    "state" to 1,
                    "timeSortType" to timeSortType,
                    "balanceSortType" to balanceSortType,
                    "pageNum" to 1,
                    "pageSize" to 200
                )
                val resp = ApiClient.getInstance()
                    .create(CustomerApi::class.java)
                    .queryCustomerList(map)
                // If the response has no data, clients is set to null, so observers must handle
                // null.
                clients.value = resp.data?.records
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 获取添加客户识别码
     */
    fun getClientIdentifier(context: Context, customerId: Int, block: (String?) -> Unit) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val resp = ApiClient.getInstance()
                    .create(CustomerApi::class.java)
                    .getAddQrCode(baseInfo.storeId, baseInfo.id, customerId)
                // The callback runs only on success. On a failure or an exception it is never
                // called, so the caller cannot tell a failure from a pending request.
                if (resp.isSuccess) {
                    // This may pass null when the data or its qrCodeImg field is missing.
                    block.invoke(resp.data?.qrCodeImg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 查询对账列表
     */
    fun queryBillList(context: Context, customerId: Int, start: String, end: String) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                // start and end must be dates without a time part. The appended times make the
                // range cover both whole days; when start equals end, it covers that single day
                // from 00:00:00 to 23:59:59.
                val map = mapOf(
                    "companyId" to baseInfo.companyId,
                    "storeId" to baseInfo.storeId,
                    "customerId" to customerId,
                    "startTime" to "${start} 00:00:00",
                    "endTime" to "${end} 23:59:59",
                    "state" to 1
                )
                val resp = ApiClient.getInstance()
                    .create(CustomerApi::class.java)
                    .queryCustomerBill(map)
                // A response without data sets billList to null.
                billList.value = resp.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 客户还账
     */
    fun repay(
        context: Context,
        customerId: Int,
        orderAmount: Long,
        payAmount: Long,
        payType: Int,
        payImg: String?,
        block: (Boolean) -> Unit
    ) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val req = BillReq()
                req.apply {
                    this.customerId = customerId
                    this.employeeId = baseInfo.id
                    this.orderAmount = orderAmount
                    this.payAmount = payAmount
                    this.payType = payType
                    this.payImg = payImg
                }
                val resp = ApiClient.getInstance()
                    .create(CustomerApi::class.java)
                    .returnMoney(req)
                // The callback runs before the Toast. The catch block also reports false, so the
                // caller gets a result in every case.
                block.invoke(resp.isSuccess)
                Toast.makeText(context, if (resp.isSuccess) "还账成功" else resp.msg, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
                block.invoke(false)
            }
        }
    }

    /**
     * 获取店铺收款信息
     */
    fun loadStorePayInfo(context: Context) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val storeApi = ApiClient.getInstance().create(StoreApi::class.java)
                // The store is chosen by the storeId saved for the logged-in user.
                val resp = storeApi.getPayInfo(baseInfo.storeId)
                storePayInfo.value = resp.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 修改客户信息
     */
    fun updateClient(context: Context, customerUpdateInfo: CustomerUpdateInfo) {
        viewModelScope.launch {
            try {
                // The result is only shown as a Toast. No LiveData changes, so callers must reload
                // clients themselves to see the update.
                val resp = ApiClient.getInstance().create(CustomerApi::class.java).updateCustomer(customerUpdateInfo)
                Toast.makeText(
                    context,
                    if (resp.isSuccess) "操作成功" else resp.msg,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
