/*
 * Account screens use this view model to send server requests for SMS codes, login, registration,
 * password, phone and bank changes, profile loading, resignation and image uploads. Each public
 * method starts a coroutine in viewModelScope and calls an API object built through ApiClient. It
 * reports the result through a Toast, one of the lazy LiveData fields, or a callback from the
 * caller. Login and registration store the token in AppGlobals and in the "user" preferences.
 * baseInfo caches the profile in the "info" preferences, and resignation and uploads read the
 * employee through UserInfoStore.loadBaseInfo. Images of one MiB or more are recompressed into the
 * cache directory before they are sent as multipart parts.
 */
package app.achieve.viewmodels

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.session.AppGlobals
import app.data.session.UserInfoStore
import app.network.api.AccountApi
import app.network.api.LeaveAttendanceApi
import app.network.api.UploadApi
import app.network.client.ApiClient
import com.google.gson.Gson
import com.fennovo.fish.sharkapp.models.FileModel
import com.fennovo.fish.sharkapp.models.TokenResp
import com.fennovo.fish.sharkapp.models.reqs.EmployeeInfoReq
import com.fennovo.fish.sharkapp.models.reqs.ForgotReq
import com.fennovo.fish.sharkapp.models.reqs.RegisterReq
import com.fennovo.fish.sharkapp.models.reqs.ResignationReq
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp
import com.fennovo.fish.sharkapp.models.resps.ResignResp
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.util.Collections
import java.util.UUID

class UserViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Created on first use and then reused by most calls; resign, submitInfo and both upload
     * methods build their API objects through ApiClient on every call instead.
     */
    private val userApi by lazy {
        ApiClient.getInstance().create(AccountApi::class.java)
    }
    /**
     * Both obtainVerifyCode and sendSmsCode write to this field, so an observer cannot tell which
     * request produced a value. It receives false both when the server reports failure and when
     * the request throws.
     */
    val verifyCodeSuccess by lazy {
        MutableLiveData<Boolean>()
    }
    /**
     * Receives the phone number taken from the RegisterReq, and only after registration succeeds
     * with non-null data.
     */
    val registered by lazy {
        MutableLiveData<String>()
    }
    /**
     * Only baseInfo sets this field, and only after a successful response with non-null data,
     * before the result code is chosen.
     */
    val baseInfoResp by lazy {
        MutableLiveData<BaseInfoResp>()
    }

    /**
     * Requests the registration SMS. The toast text follows isSuccess, and an exception posts
     * false and shows a generic server-error toast.
     */
    fun obtainVerifyCode(phone: String) {
        viewModelScope.launch {
            try {
                val baseResp = userApi.sendRegisterSms(phone)
                val msg = if (baseResp.isSuccess) "验证码发送成功" else "验证码发送失败"
                verifyCodeSuccess.value = baseResp.isSuccess
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                verifyCodeSuccess.value = false
                Toast.makeText(getApplication(), "请求服务器失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Same flow as obtainVerifyCode, but it calls sendSmsCode and posts into the same
     * verifyCodeSuccess field.
     */
    fun sendSmsCode(phone: String) {
        viewModelScope.launch {
            try {
                val baseResp = userApi.sendSmsCode(phone)
                val msg = if (baseResp.isSuccess) "验证码发送成功" else "验证码发送失败"
                verifyCodeSuccess.value = baseResp.isSuccess
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                verifyCodeSuccess.value = false
                Toast.makeText(getApplication(), "请求服务器失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * A null response writes nothing. Otherwise every field goes into the "info" preferences in
     * one apply, and a null positionCode is stored as -1 because an Int slot cannot hold null.
     */
    private fun saveUserInfo(resp: BaseInfoResp?) {
        val context = getApplication<Application>()
        resp?.apply {
            context.getSharedPreferences("info", Context.MODE_PRIVATE).edit()
                .putLong("id", id)
                .putString("name", name)
                .putString("phone", phone)
                .putLong("companyId", companyId)
                .putString("avatar", avatar)
                .putInt("positionCode", positionCode ?: -1)
                .putString("positionName", positionName)
                .putLong("storeId", storeId)
                .putString("storeName", storeName)
                .putString("joinTime", joinTime)
                .putString("bankName", bankName)
                .putString("creditCard", creditCard)
                .apply()
        }
    }

    /**
     * Fetches and caches the profile, then passes a result code with the info; code 0 always comes
     * with null info. For example, positionCode 3, auditState 1 and examState 1 give code 4, and a
     * null positionCode gives 1 whatever the other states are. If no check matches, for example
     * examState 3, the callback is not invoked.
     */
    fun baseInfo(block: (Int, BaseInfoResp?) -> Unit) {
        viewModelScope.launch {
            try {
                val baseInfoResp = userApi.getBasicInfo()
                if (baseInfoResp.isSuccess) {
                    // The response data is cast to a nullable BaseInfoResp, so a successful
                    // response with an empty body falls through to code 0 below.
                    val info = baseInfoResp.data as BaseInfoResp?
                    if (info != null) {
                        // The qualified this is needed because the local val baseInfoResp shadows
                        // the LiveData field of the same name.
                        this@UserViewModel.baseInfoResp.value = info
                        saveUserInfo(info)
                        // 结果码：1 无职位，2 auditState 为 0，3~5 对应 examState 0~2
                        if (info.positionCode == null) {
                            block(1, info)
                            return@launch
                        }
                        // This check is only reached when positionCode is non-null, so code 2
                        // means a position exists but auditState is 0.
                        if (info.auditState == 0) {
                            block(2, info)
                            return@launch
                        }
                        if (info.examState == 0) {
                            block(3, info)
                        }
                        else if (info.examState == 1) {
                            block(4, info)
                        }
                        else if (info.examState == 2) {
                            block(5, info)
                        }
                        return@launch
                    }
                    block(0, null)
                } else {
                    Toast.makeText(getApplication(), baseInfoResp.msg, Toast.LENGTH_SHORT).show()
                    block(0, null)
                }
            } catch (e: Exception) {
                Toast.makeText(getApplication(), "请求服务器失败", Toast.LENGTH_SHORT).show()
                block(0, null)
            }
        }
    }

    /**
     * 更换银行信息
     */
    fun changeBankInfo(bankName: String, number: String) {
        viewModelScope.launch {
            try {
                // The map is serialized into a JSON body by the toRequestBody extension on Gson.
                // If anything throws, the stack trace is printed and no toast is shown.
                val body = Gson().toRequestBody(
                    mapOf(
                        "bankName" to bankName,
                        "creditCard" to number
                    )
                )
                val resp = userApi.changeBankInfo(body)
                Toast.makeText(
                    getApplication(),
                    if (resp.isSuccess) "更新成功" else resp.msg,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The toast uses the context the caller passes in, not the application. The callback runs
     * after the toast, and it is not called at all when an exception occurs.
     */
    fun changePassword(context: Context, old : String, password : String, code : String, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val body = Gson().toRequestBody(
                    mapOf(
                        "oldPassword" to old,
                        "password" to password,
                        "smsCode" to code
                    )
                )
                val resp = userApi.changePassword(body)
                Toast.makeText(
                    context,
                    if (resp.isSuccess) "更新成功" else resp.msg,
                    Toast.LENGTH_SHORT
                ).show()
                block(resp.isSuccess)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Success calls block(true) without a toast. A server failure shows the server message and
     * does not call the callback. An exception shows its own message in a toast.
     */
    fun forgot(context: Context, forgotReq: ForgotReq, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val baseResp = userApi.forgetPassword(forgotReq)
                if (!baseResp.isSuccess) {
                    Toast.makeText(context, "操作失败：" + baseResp.msg, Toast.LENGTH_SHORT).show()
                    return@launch
                }
                block(true)
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun login(context: Context, phone: String, password: String, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            // The device guid is generated once and kept in the "user" preferences, so later
            // logins send the same device id. This read and write run before the try, so the catch
            // below does not cover them.
            val sharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
            var guid = sharedPreferences.getString("guid", null)
            if (guid == null) {
                guid = UUID.randomUUID().toString()
                sharedPreferences.edit().putString("guid", guid).apply()
            }
            val form = mapOf(
                "device" to guid,
                "deviceType" to "1",
                "pushId" to "123456",
                "username" to phone,
                "password" to password
            )
            try {
                val baseResp = userApi.doLogin(form)
                // The if expression both stores the token and yields the toast text. block(true)
                // runs before the toast, and only when the response succeeds with non-null data;
                // failures show a toast and never call the callback.
                val msg = if (baseResp.isSuccess && baseResp.data != null) {
                    (baseResp.data as TokenResp?)?.apply {
                        // The token is kept in memory through AppGlobals and persisted, together
                        // with expiresIn, under the keys token and expires_in.
                        AppGlobals.setmSessionKey(token)
                        AppGlobals.setTokenResp(this)
                        AppGlobals.getAppContext().getSharedPreferences(
                            "user",
                            Context.MODE_PRIVATE
                        ).edit()
                            .putString("token", token)
                            .putLong("expires_in", expiresIn)
                            .apply()
                    }
                    block(true)
                    "登录成功"
                } else {
                    "登录失败：" + baseResp.msg
                }
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(getApplication(), "请求服务器失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Stores the token the same way as login, but reports success through the registered LiveData
     * instead of a callback.
     */
    fun register(registerReq: RegisterReq) {
        viewModelScope.launch {
            try {
                val baseResp = userApi.register(registerReq)
                val msg = if (baseResp.isSuccess
                    && baseResp.data != null
                ) {
                    (baseResp.data as TokenResp?)?.apply {
                        AppGlobals.setmSessionKey(token)
                        AppGlobals.setTokenResp(this)
                        AppGlobals.getAppContext().getSharedPreferences(
                            "user",
                            Context.MODE_PRIVATE
                        ).edit()
                            .putString("token", token)
                            .putLong("expires_in", expiresIn)
                            .apply()
                    }
                    registered.value = registerReq.phone
                    "注册成功"
                } else {
                    "注册失败：" + baseResp.msg
                }
                Toast.makeText(getApplication(), msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(getApplication(), "请求服务器失败", Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun resign(idCard: String, phone: String, remark: String) {
        viewModelScope.launch {
            try {
                // Company, store and employee ids come from the stored base info, and the user
                // enters the ID card, phone and remark. The result is only shown in a toast, and
                // an exception is only printed.
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                val req = ResignationReq().apply {
                    companyId = baseInfo.companyId
                    storeId = baseInfo.storeId
                    employeeId = baseInfo.id

                    this.idCard = idCard
                    this.mobile = phone
                    this.remark = remark
                }
                val resp = ApiClient.getInstance()
                    .create(LeaveAttendanceApi::class.java)
                    .addDimission(req)
                Toast.makeText(
                    getApplication(),
                    if (resp.isSuccess) "提交成功，请等待审核后更新交接证明" else "提交失败",
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Looks up the resignation record for the stored employee id. isSuccess is not checked, so the
     * callback receives the cast data, which may be null. An exception means the callback never
     * runs.
     */
    fun resign(block: (ResignResp?) -> Unit) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                val resp = ApiClient.getInstance()
                    .create(LeaveAttendanceApi::class.java)
                    .getDimission(baseInfo.id)
                block(resp.data as ResignResp?)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Callback convention: null means success, and any non-null string is an error to show, either
     * the server message or a generic text when the request throws.
     */
    fun submitInfo(employeeInfoReq: EmployeeInfoReq, block: (String?) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = ApiClient.getInstance()
                    .create(AccountApi::class.java)
                    .updateRegisterInfo(employeeInfoReq)
                if (resp.isSuccess) {
                    block(null)
                } else {
                    block(resp.msg)
                }
            } catch (e: Exception) {
                block("请求服务器失败")
            }
        }
    }

    fun updatePhone(phone: String, code: String, block: (Boolean) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = userApi.changeUserPhone(phone, code)
                // The callback runs before the toast, with the same success flag that picks the
                // toast text.
                block(resp.isSuccess)
                Toast.makeText(
                    getApplication(),
                    if (resp.isSuccess) "更新成功" else resp.msg,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Replaces the avatar in two steps: upload the image, then hand the returned URL to
     * changeAvatar, which updates the profile.
     */
    fun uploadAvatar(context: Context, path: String) {
        viewModelScope.launch {
            try {
                val file = try {
                    var file = File(path)
                    val length = file.length()
                    // Files of 1 MiB or more are recompressed. For example, 1,048,575 bytes gives
                    // 1023 KB and is uploaded as is, while 1,048,576 bytes gives 1024 KB and is
                    // resized.
                    if (length / 1024 >= 1024) {
                        val baos = ByteArrayOutputStream()
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = false
                            // A sample size of 4 decodes each dimension at a quarter, so a
                            // 4000x3000 photo becomes 1000x750, which is then written as JPEG at
                            // quality 50.
                            inSampleSize = 4
                        }
                        val bitmap = BitmapFactory.decodeFile(path, options)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                        // The resized copy goes into the cache directory under the original file
                        // name, so a later file with the same name overwrites it; the source file
                        // is left unchanged.
                        file = File(context.cacheDir, file.name)
                        val fos = FileOutputStream(file)
                        fos.write(baos.toByteArray())
                        fos.flush()
                        fos.close()

                    }
                    file
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    // Any failure while preparing the file yields null here, and the elvis then
                    // ends the coroutine without a toast or an upload.
                    null
                } ?: return@launch
                val part = file.toMultipart("avatar")
                val resp = ApiClient.getInstance().create(UploadApi::class.java).uploadEmployeeImgAlt(
                    "avatar", UserInfoStore.loadBaseInfo(getApplication()).id, part
                )
                if (!resp.isSuccess || resp.data == null) {
                    Toast.makeText(getApplication(), resp.msg, Toast.LENGTH_SHORT).show()
                    return@launch
                }
                // Only the first returned FileModel is used. Its URL is stored in the "info"
                // preferences only when it is non-null.
                val list = resp.data as ArrayList<FileModel>
                val imgUrl = list[0].imgUrl
                if (imgUrl != null) {
                    getApplication<Application>().getSharedPreferences("info", Context.MODE_PRIVATE)
                        .edit()
                        .putString("avatar", imgUrl)
                        .apply()
                }
                // changeAvatar is still launched with an empty string when no URL came back.
                changeAvatar(imgUrl ?: "")
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(getApplication(), e.message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Uses the same resizing as uploadAvatar, but with the part name "idCard" and
     * uploadEmployeeImg, and returns the first FileModel through the callback. The base info is
     * loaded before the file is prepared.
     */
    fun uploadIdCard(context: Context, path: String, block: (FileModel?) -> Unit) {
        viewModelScope.launch {
            try {
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                val file = try {
                    var file = File(path)
                    val length = file.length()
                    if (length / 1024 >= 1024) {
                        val baos = ByteArrayOutputStream()
                        val options = BitmapFactory.Options().apply {
                            inJustDecodeBounds = false
                            inSampleSize = 4
                        }
                        val bitmap = BitmapFactory.decodeFile(path, options)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos)
                        file = File(context.cacheDir, file.name)
                        val fos = FileOutputStream(file)
                        fos.write(baos.toByteArray())
                        fos.flush()
                        fos.close()
                    }
                    file
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    null
                } ?: return@launch
                val part = file.toMultipart("idCard")
                val resp = ApiClient.getInstance().create(UploadApi::class.java).uploadEmployeeImg(
                    "idCard", baseInfo.id, part
                )
                // isSuccess is not checked: null data gives a null callback, and an empty list
                // gives no callback at all.
                if (resp.data == null) {
                    block(null)
                    return@launch
                }
                val list = resp.data as ArrayList<FileModel>
                if (list.isNotEmpty()) {
                    block(list[0])
                }
            } catch (e: Exception) {
                e.printStackTrace()
                block(null)
                Toast.makeText(getApplication(), e.message, Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Starts its own coroutine, so uploadAvatar finishes without waiting for the profile update.
     * The outcome is shown in a toast, and exceptions are only printed.
     */
    private fun changeAvatar(url: String) {
        viewModelScope.launch {
            try {
                val body = Gson().toRequestBody(
                    Collections.singletonMap("avatar", url)
                )
                val resp = userApi.changeAvatar(body)
                Toast.makeText(
                    getApplication(),
                    if (resp.isSuccess) "更新成功" else resp.msg,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The response is ignored and exceptions are only printed; this method clears no token or
     * preferences.
     */
    fun logout() {
        viewModelScope.launch {
            try {
                userApi.logout()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
