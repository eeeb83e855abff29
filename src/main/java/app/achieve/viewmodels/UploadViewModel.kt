/*
 * Uploads a single image file, given by its path, for the stored user and publishes the file list
 * that the server returns. Files of 1 MB or more are first re-encoded into a smaller JPEG copy in
 * the cache directory. The file is then posted as a multipart part. Server-side and network
 * failures reach the caller through errorListener. A failure while preparing the file is only
 * printed, and the upload stops without notifying the caller.
 */
package app.achieve.viewmodels

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.UploadApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.FileModel
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class UploadViewModel : ViewModel() {
    /**
     * Set only when an upload succeeds. It is created on first access.
     */
    val uploadedImages by lazy { MutableLiveData<ArrayList<FileModel>>() }
    fun uploadImage(context: Context, errorListener: (String) -> Unit, path:String) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val instance = ApiClient.getInstance()
                val api = instance.create(UploadApi:: class.java)
                //仅压缩不小于1MB的文件
                val file = try {
                    val file = File(path)
                    // Integer division decides the branch. For example, 1,048,575 bytes gives 1023
                    // and the file is sent unchanged, while 1,048,576 bytes gives 1024 and the
                    // file is compressed.
                    if ((file.length() / 1024) < 1024) {
                        file
                    } else {
                        val baos  = ByteArrayOutputStream()
                        val options = BitmapFactory.Options()
                        options.inJustDecodeBounds = false
                        // Decodes at a quarter of the width and height, which is 1/16 of the
                        // pixels, and then encodes the result as JPEG at quality 50.
                        options.inSampleSize = 4
                        // If the file cannot be decoded, decodeFile returns null. The exception
                        // that follows is caught below, which ends the upload.
                        BitmapFactory.decodeFile(path, options).compress(Bitmap.CompressFormat.JPEG, 50, baos)
                        // Reuses the source file name, so an earlier cached copy with the same
                        // name is overwritten. The content is JPEG whatever the original extension
                        // was.
                        val cacheFile = File(context.cacheDir, file.name)
                        val out = FileOutputStream(cacheFile)
                        out.write(baos.toByteArray())
                        out.flush()
                        out.close()
                        cacheFile
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                } ?: return@launch
                val requestFIle = file.asRequestBody()
                val multipart = MultipartBody.Part.createFormData("image", file.name, requestFIle)
                val resp = api.uploadEmployeeImgAlt("image", baseInfo.id, multipart)
                if (resp.isSuccess) {
                    uploadedImages.value = resp.data
                } else
                    errorListener(resp.msg)
            } catch (e: Exception) {
                e.printStackTrace()
                // Falls back to a fixed message when the exception carries none.
                errorListener(e.message ?: "失败")
            }
        }
    }
}
