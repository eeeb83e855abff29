/*
 * Loads the main screen's data for the UI: each method starts a coroutine in viewModelScope, gets
 * an API from ApiClient, calls it and writes the response's data into one of the LiveData fields
 * the screen observes. Every method except main() first loads the stored user info to get the
 * employee and company ids. Calls are independent and need no order. Any exception is only
 * printed, so that LiveData keeps its previous value.
 */
package app.achieve.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.MessageApi
import app.network.api.OrderApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.models.resps.DayInfoResp
import com.fennovo.fish.sharkapp.models.resps.MainEntrance
import com.fennovo.fish.sharkapp.models.resps.MainMessageResp
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class MainViewModel : ViewModel() {
    /**
     * Built lazily on first access and filled only by main() with the home menu entries.
     */
    val mainEntrance: MutableLiveData<ArrayList<MainEntrance>> by lazy { MutableLiveData<ArrayList<MainEntrance>>() }
    val message: MutableLiveData<BaseListResp<MainMessageResp>> by lazy { MutableLiveData<BaseListResp<MainMessageResp>>() }

    /**
     * Filled by allUserMessage with just the record list, while message keeps the whole list
     * response.
     */
    val allMessages: MutableLiveData<ArrayList<MainMessageResp>> by lazy { MutableLiveData() }
    val dayInfo: MutableLiveData<DayInfoResp> by lazy { MutableLiveData<DayInfoResp>() }

    // Loads up to 100 messages of the given type
    fun allUserMessage(context: Context, type: Int) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val api = ApiClient.getInstance().create(MessageApi::class.java)
                // readState comes from the caller's type, and pageSize 100 means at most one page
                // of 100 records is stored.
                val response = api.queryMessages(
                    companyId = baseInfo.companyId,
                    employeeId = baseInfo.id,
                    sortType = 0,
                    readState = type,
                    pageSize = 100
                )
                // If the response has no data, the safe call stores null, which replaces any
                // earlier list.
                allMessages.value = response.data?.records
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun userMessage(context: Context) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val api = ApiClient.getInstance().create(MessageApi::class.java)
                // The read state is fixed at 0 and no page size is sent, so the server's default
                // page applies.
                val response = api.queryMessages(
                    companyId = baseInfo.companyId,
                    employeeId = baseInfo.id,
                    sortType = 0,
                    readState = 0
                )
                message.value = response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Loads today's summary for the current user
    fun dayInfo(context: Context) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val api = ApiClient.getInstance().create(OrderApi::class.java)
                // The date is the device's current day in yyyy-MM-dd form, using the default time
                // zone.
                val response = api.getDayInfo(baseInfo.id, SimpleDateFormat("yyyy-MM-dd").format(Date()))
                dayInfo.value = response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun readMessage(context: Context, messageId: Long, userId: Int = 0) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val api = ApiClient.getInstance().create(MessageApi::class.java)
                // The response is ignored, so the UI learns nothing about success or failure;
                // userId defaults to 0.
                api.readMessage(baseInfo.id, messageId, userId)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun main() {
        viewModelScope.launch {
            try {
                val api = ApiClient.getInstance().create(MessageApi::class.java)
                // Unlike the other loaders, this needs no Context or user info.
                var response = api.getHomeMenu()

                mainEntrance.value =response.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
