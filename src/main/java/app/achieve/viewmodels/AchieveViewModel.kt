/*
 * Loads the user's monthly performance figures and the store's monthly colleague ranking, and
 * publishes each into its own LiveData. Each loader launches a coroutine in viewModelScope, reads
 * the stored base info, formats the current month, calls PerformanceApi through the shared
 * ApiClient and writes the result. The two loads are independent and can be called in any order.
 */
package app.achieve.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.PerformanceApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.resps.AchieveResp
import com.fennovo.fish.sharkapp.models.resps.ColleagueRankResp
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AchieveViewModel : ViewModel() {
    /**
     * The factory is passed as the lazy initializer, so the holder is built on first access and
     * each ViewModel gets its own instance.
     */
    private val achieveLiveData by lazy(AchieveLiveDataFactory.instance)
    private val rankLiveData by lazy(RankLiveDataFactory.instance)

    val achieves: MutableLiveData<AchieveResp>
        get() = achieveLiveData
    val ranks: MutableLiveData<ArrayList<ColleagueRankResp>>
        get() = rankLiveData

    fun achieves(context: Context) {
        viewModelScope.launch {
            try {
                // The yyyyMM pattern gives the year followed by a zero-padded month, so March is
                // sent as month 03.
                val month = SimpleDateFormat("yyyyMM", Locale.CHINA).format(Date())

                val baseInfo = UserInfoStore.loadBaseInfo(context)

                val result =
                    ApiClient.getInstance().create(PerformanceApi::class.java).findEmployeeMonthInfo(
                        baseInfo.companyId,
                        baseInfo.id,
                        baseInfo.storeId,
                        month
                    )

                achieves.value = result.data
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    fun rank(context: Context) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(context)

                val storeId = baseInfo.storeId
                val month = SimpleDateFormat("yyyyMM", Locale.CHINA).format(Date())
                val result =
                    ApiClient.getInstance().create(PerformanceApi::class.java).queryStoreMonthRank(
                        storeId,
                        month,
                        1,
                        0,
                        200
                    )
                // If the response carries no data, null is posted and observers receive null.
                ranks.value = result.data?.records
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }
}
