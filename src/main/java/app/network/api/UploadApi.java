/*
 * Multipart image uploads: each method sends one file part in the request body, and the employee
 * variants add type and employeeId as URL query parameters; replies carry an ArrayList of
 * FileModel.
 */
package app.network.api;

import com.fennovo.fish.sharkapp.base.BaseResp;
import com.fennovo.fish.sharkapp.models.FileModel;

import okhttp3.MultipartBody;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface UploadApi {
   @Multipart
   @POST("upload/ossProductImg")
   Object uploadProductImg(@Part MultipartBody.Part file, Continuation<? super BaseResp<ArrayList<FileModel>>> continuation);

   @Multipart
   @POST("upload/ossEmployeeImg")
   Object uploadEmployeeImg(@Query("type") String type, @Query("employeeId") long employeeId, @Part MultipartBody.Part file, Continuation<? super BaseResp<ArrayList<FileModel>>> continuation);

   /**
    * Same annotations, path and parameters as uploadEmployeeImg, so both build identical requests.
    */
   @Multipart
   @POST("upload/ossEmployeeImg")
   Object uploadEmployeeImgAlt(@Query("type") String type, @Query("employeeId") long employeeId, @Part MultipartBody.Part file, Continuation<? super BaseResp<ArrayList<FileModel>>> continuation);
}
