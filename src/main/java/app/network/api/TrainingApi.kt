/*
 * Retrofit calls for training: listing study materials, reading one, fetching a company's exam
 * questions, and submitting answers, which returns an OverResp.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.AnswerReq
import com.fennovo.fish.sharkapp.models.resps.OverResp
import com.fennovo.fish.sharkapp.models.resps.QuestionResp
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord
import com.fennovo.fish.sharkapp.models.resps.TrainingResp


import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface TrainingApi {
    @GET("studyMaterials/findDetail")
    suspend fun getTrainingDetail(@Query("id") id: Long, @Query("type") type: Int): BaseResp<TrainingResp>

    @POST("companyExam/examAnswer")
    suspend fun submitExamAnswer(@Body req: AnswerReq): BaseResp<OverResp>

    /**
     * Filters and paging all travel in the map as query parameters.
     */
    @GET("studyMaterials/queryList")
    suspend fun queryTrainingRecords(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<BaseListResp<TrainingRecord>>

    /**
     * The questions come in one response as a plain List, not paged.
     */
    @GET("companyExam/findCompanyQuestionAll")
    suspend fun getExamQuestions(@Query("companyId") companyId: Long, @Query("type") type: Int): BaseResp<List<QuestionResp>>
}
