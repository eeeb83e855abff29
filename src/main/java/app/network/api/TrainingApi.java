/*
 * Training endpoints: material detail and a filtered record list, the company's exam questions,
 * and answer submission, whose reply uses the same OverResp type that TrainingExamSubmitCallback
 * reads its pass flag from.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.AnswerReq;
import com.fennovo.fish.sharkapp.models.resps.OverResp;
import com.fennovo.fish.sharkapp.models.resps.QuestionResp;
import com.fennovo.fish.sharkapp.models.resps.TrainingRecord;
import com.fennovo.fish.sharkapp.models.resps.TrainingResp;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface TrainingApi {
   @GET("studyMaterials/findDetail")
   Object getTrainingDetail(@Query("id") long id, @Query("type") int type, Continuation<? super BaseResp<TrainingResp>> continuation);

   @POST("companyExam/examAnswer")
   Object submitExamAnswer(@Body AnswerReq req, Continuation<? super BaseResp<OverResp>> continuation);

   /**
    * All filters and paging come from the caller's map, so nothing is sent unless the map holds
    * it; items are TrainingRecord, the type TrainingRecordAdapter renders.
    */
   @GET("studyMaterials/queryList")
   Object queryTrainingRecords(@QueryMap Map<String, Object> params, Continuation<BaseResp<BaseListResp<TrainingRecord>>> continuation);

   /**
    * Questions return as a plain List with no paging wrapper.
    */
   @GET("companyExam/findCompanyQuestionAll")
   Object getExamQuestions(@Query("companyId") long companyId, @Query("type") int type, Continuation<? super BaseResp<List<QuestionResp>>> continuation);
}
