package app.achieve.viewmodels

import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** The object as a JSON request body. */
fun Gson.toRequestBody(src: Any): RequestBody =
    toJson(src).toRequestBody("application/json; charset=utf-8".toMediaType())

/** The file as a multipart part; the server takes the part's name as the upload type. */
fun File.toMultipart(name: String): MultipartBody.Part =
    MultipartBody.Part.createFormData(name, this.name, asRequestBody("image/*".toMediaType()))

