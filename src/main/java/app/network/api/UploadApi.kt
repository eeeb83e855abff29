/*
 * Retrofit multipart uploads of one image part each, answered with the stored files as FileModel
 * entries. The two employee calls are identical in path and parameters, and both send type and
 * employeeId in the query string beside the part.
 */
package app.network.api

import com.fennovo.fish.sharkapp.base.BaseResp
import com.fennovo.fish.sharkapp.models.FileModel

import okhttp3.MultipartBody

import java.util.ArrayList

import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface UploadApi {
    @Multipart
    @POST("upload/ossProductImg")
    suspend fun uploadProductImg(@Part file: MultipartBody.Part): BaseResp<ArrayList<FileModel>>

    @Multipart
    @POST("upload/ossEmployeeImg")
    suspend fun uploadEmployeeImg(@Query("type") type: String?, @Query("employeeId") employeeId: Long, @Part file: MultipartBody.Part): BaseResp<ArrayList<FileModel>>

    @Multipart
    @POST("upload/ossEmployeeImg")
    suspend fun uploadEmployeeImgAlt(@Query("type") type: String?, @Query("employeeId") employeeId: Long, @Part file: MultipartBody.Part): BaseResp<ArrayList<FileModel>>
}
