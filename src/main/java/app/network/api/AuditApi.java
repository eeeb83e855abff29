/*
 * Approval endpoints: one POST submits an AuditReq body, and three GETs page through Approvals as
 * a BaseListResp, each taking all its filters and paging from a caller-built query map.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseListResp;
import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.reqs.AuditReq;
import com.fennovo.fish.sharkapp.models.resps.Approvals;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public interface AuditApi {
   @POST("auditMsg/auditApply")
   Object applyAudit(@Body AuditReq req, Continuation<? super BaseResp<Object>> continuation);

   /**
    * The three list calls share one shape and differ only in path, so the same parameter map can
    * be reused while the method picks the list.
    */
   @GET("auditMsg/queryEmployeeAudit")
   Object queryEmployeeAudit(@QueryMap Map<String, Object> params, Continuation<BaseResp<BaseListResp<Approvals>>> continuation);

   @GET("auditMsg/queryEmployeeAdd")
   Object queryEmployeeAdd(@QueryMap Map<String, Object> params, Continuation<BaseResp<BaseListResp<Approvals>>> continuation);

   @GET("auditMsg/queryEmployeeNeedAudit")
   Object queryEmployeeNeedAudit(@QueryMap Map<String, Object> params, Continuation<BaseResp<BaseListResp<Approvals>>> continuation);
}
