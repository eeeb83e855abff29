/*
 * Runs the account registration screen: the user scans a store QR code, enters a phone number,
 * requests an SMS code, and fills in a name and password. Taps on the code and submit buttons go
 * through UserViewModel, whose LiveData results start the countdown or navigate back. The scan
 * button first asks for camera permission and launches the scanner activity with request code
 * 1000, and onActivityResult writes the scanned store name and id back. storeId is the state
 * shared between the scan result, validateInput and the submitted request, and it stays 0 until a
 * scan succeeds.
 */
package com.fennovo.fish.sharkapp.views.user

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.permission.LivePermissionRequester
import app.permission.PermissionState
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import app.util.countdown
import app.util.observeNext
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.StoreCode
import com.fennovo.fish.sharkapp.models.reqs.RegisterReq
import app.achieve.viewmodels.UserViewModel
import com.fennovo.fish.sharkapp.views.QRCodeScanActivity
import kotlinx.android.synthetic.main.fragment_register.*
import java.util.regex.Pattern

class RegisterFragment : StatusBarFragment() {


    /**
     * Zero means no store has been scanned yet; validateInput rejects submission while it is 0.
     */
    private var storeId = 0
    /**
     * Scoped to the host activity when one is attached, so the same ViewModel instance is shared
     * with other fragments of that activity; otherwise it falls back to this fragment's own scope.
     * Because it is lazy, the choice is made on first use inside a click handler.
     */
    private val userViewModel: UserViewModel by lazy {
        if (activity == null) {
            ViewModelProvider(this)[UserViewModel::class.java]
        } else {
            ViewModelProvider(activity as FragmentActivity)[UserViewModel::class.java]
        }
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_register, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack)
            .clickWithTrigger { Navigation.findNavController(view).navigateUp() }
        topBar.setTitle("注册账号")

        tv_get_code.setOnClickListener {
            // 获取验证码

            val phone = et_phone.text
            // The pattern needs exactly 11 digits: a three-digit prefix and eight more, so
            // 13812345678 passes, 12012345678 fails on the prefix, and a 10-digit number fails on
            // length.
            if (phone.isNullOrEmpty() || !Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", phone)) {
                Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 获取验证码 倒计时

            userViewModel.obtainVerifyCode(phone.toString())
            // The observer replaces the one from an earlier tap and skips the value already held
            // when it is added.
            userViewModel.verifyCodeSuccess.observeNext(viewLifecycleOwner, Observer { success ->
                if (success) {
                    tv_get_code.countdown()
                }
            })
        }

        btn_submit.setOnClickListener {
            // 执行注册
            if (!validateInput()) return@setOnClickListener
            // The second password field is sent, since validateInput has already checked that it
            // equals the first.
            val req = RegisterReq().apply {
                name = et_name.text.toString()
                password = et_password2.text.toString()
                phone = et_phone.text.toString()
                smsCode = et_code.text.toString()
                // Qualified with the fragment label because inside apply the bare name would refer
                // to the request's own storeId.
                storeId = this@RegisterFragment.storeId
            }
            userViewModel.register(req)
            userViewModel.registered.observe(viewLifecycleOwner, Observer {
                Navigation.findNavController(view).navigateUp()
            })
        }

        btn_scan.setOnClickListener {
            // 扫描二维码
            val liveDataRequester = LivePermissionRequester(this).requestPermissions(arrayOf(Manifest.permission.CAMERA))
            // The requester's LiveData reports the permission state to scanResultObserver.
            liveDataRequester.observe(viewLifecycleOwner, scanResultObserver)
        }

    }

    private val scanResultObserver = Observer<PermissionState> { permissionState ->
        if (permissionState is PermissionState.Denied) {
            val intent = Intent(this.context, QRCodeScanActivity::class.java)
            intent.putExtra("type", 0)
            // Request code 1000 must match the check in onActivityResult, or the scanned store is
            // ignored.
            startActivityForResult(intent, 1000)
        } else {
            if (permissionState is PermissionState.Pending) {
                Toast.makeText(context, "相机权限被拒绝，请允许权限", Toast.LENGTH_SHORT).show()
                return@Observer
            }
            if (permissionState is PermissionState.Required) {
                // permission被拒绝，需要显示引导界面告诉用户前往应用设置开启权限
                Toast.makeText(context, "相机权限被拒绝，请前往应用设置权限管理开启权限", Toast.LENGTH_SHORT).show()
                return@Observer
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with other request codes, or a scan that does not return RESULT_OK, leave the
        // store selection unchanged.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            // 返回二维码的内容
            try {
                // If data or the extra is null the cast throws, the catch below swallows it, and
                // storeId keeps its previous value.
                val storeCode = data?.getSerializableExtra("storeCode") as StoreCode
                val tvStoreName = requireView().findViewById<TextView>(R.id.tv_store_name)!!
                tvStoreName.text = storeCode.storeName
                this.storeId = storeCode.storeId
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * 校验输入
     */
    private fun validateInput(): Boolean {
        var msg = ""

        // Checks run top to bottom and only the first failing one's message is shown; true is
        // returned only when every check passes.
        if (tv_store_name.text.isNullOrEmpty() || storeId == 0) {
            msg = "请扫描店铺二维码"
        } else if (et_phone.text.isNullOrEmpty() || !Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", et_phone.text)) {
            msg = "请输入正确的手机号"
        } else if (et_code.text.isNullOrEmpty()) {
            msg = "请输入验证码"
        } else if (et_name.text.isNullOrEmpty()) {
            msg = "请输入姓名"
        } else if (et_password.text.isNullOrEmpty() || et_password.text.toString().length < 6) {
            msg = "请输入不少于6位的密码长度"
        } else if (et_password.text.toString() != et_password2.text.toString()) {
            msg = "两次输入的密码不一致"
        } else {
            return true
        }

        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        return false

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
