/*
 * Retrofit calls for submitting an audit and for reading three lists of audits, each page of
 * Approvals wrapped in BaseListResp.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseListResp
import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.reqs.AuditReq
import com.fennovo.fish.sharkapp.models.resps.Approvals

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

interface AuditApi {
    @POST("auditMsg/auditApply")
    suspend fun applyAudit(@Body req: AuditReq): BaseResp<Any>

    @GET("auditMsg/queryEmployeeAudit")
    suspend fun queryEmployeeAudit(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<BaseListResp<Approvals>>

    @GET("auditMsg/queryEmployeeAdd")
    suspend fun queryEmployeeAdd(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<BaseListResp<Approvals>>

    @GET("auditMsg/queryEmployeeNeedAudit")
    suspend fun queryEmployeeNeedAudit(@QueryMap params: Map<String, @JvmSuppressWildcards Any>): BaseResp<BaseListResp<Approvals>>
}
