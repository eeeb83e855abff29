/*
 * Fetches training data from a remote API inside viewModelScope and publishes it through three
 * LiveData fields, while a submitted answer is returned through a callback supplied by the caller.
 * Each call builds a TrainingApi from the shared ApiClient instance. Any exception is only
 * printed, so the matching LiveData keeps its previous value. questions and queryList read company
 * details from UserInfoStore before the coroutine starts.
 */
package app.achieve.viewmodels

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.TrainingApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.reqs.AnswerReq
import com.fennovo.fish.sharkapp.models.resps.OverResp
import com.fennovo.fish.sharkapp.models.resps.QuestionResp
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord
import com.fennovo.fish.sharkapp.models.resps.TrainingResp
import com.fennovo.fish.sharkapp.base.BaseResp
import kotlinx.coroutines.launch

class TrainingViewModel : ViewModel() {
    /**
     * Set by question() to the response's data, which can be null.
     */
    val training = MutableLiveData<TrainingResp>()
    val questions = MutableLiveData<List<QuestionResp>>()
    val records = MutableLiveData<ArrayList<TrainingRecord>>()
    /**
     * block receives the whole response, so it also sees failures that the server reports in the
     * body. If the call throws, block is never invoked and the caller gets no callback.
     */
    fun answer(answerReq: AnswerReq, block:(BaseResp<OverResp>) -> Unit) {
        viewModelScope.launch {
            try {
                val instance = ApiClient.getInstance()
                val trainApi = instance.create(TrainingApi:: class.java)
                block(trainApi.submitExamAnswer(answerReq))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun questions(
            context: Context,
            type: Int
        ) {
            // Loaded synchronously on the calling thread, before the request is launched.
            val baseInfo = UserInfoStore.loadBaseInfo(context)
            viewModelScope.launch {
                try {
                    val instance = ApiClient.getInstance()
                    val trainingResp = instance.create(TrainingApi::class.java).getExamQuestions(baseInfo.companyId, type)
                    questions.value = trainingResp.data
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
    fun queryList(context: Context, type: Int) {
        val baseInfo = UserInfoStore.loadBaseInfo(context)
        // Values mix strings and ints. state is fixed to 1, and paging is fixed to page 1 with a
        // size of 200, so this call only ever asks for the first 200 records.
        val map: MutableMap<String, Any> = mutableMapOf(
            "companyId" to baseInfo.companyId.toString(),
            "positionCode" to baseInfo.positionCode.toString(),
            "state" to 1,
            "type" to type.toString(),
            "pageNum" to 1,
            "pageSize" to 200,
        )
        viewModelScope.launch {
            try {
                val instance = ApiClient.getInstance()
                val resp = instance.create(TrainingApi::class.java).queryTrainingRecords(map)
                // A missing data body sets records to null, not to an empty list.
                records.value = resp.data?.records
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    fun question(id: Long, type: Int) {
        viewModelScope.launch {
            try {
                val instance = ApiClient.getInstance()
                val trainingResp = instance.create(TrainingApi::class.java).getTrainingDetail(id, type)
                training.value = trainingResp.data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
