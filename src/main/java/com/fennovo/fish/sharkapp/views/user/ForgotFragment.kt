/*
 * Drives a password-reset screen where the user enters a phone number, requests an SMS code, then
 * submits that code with a new password typed twice. Both buttons check the phone number against
 * the same mobile-number pattern. The submit path runs validateForm first and only then builds a
 * ForgotReq for UserViewModel.forgot. A successful code request starts a countdown on the get-code
 * text, and a successful reset pops back to the previous screen.
 */
package com.fennovo.fish.sharkapp.views.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import com.fennovo.fish.sharkapp.models.reqs.ForgotReq
import app.util.clickWithTrigger
import app.util.countdown
import app.util.observeNext
import app.achieve.viewmodels.UserViewModel
import kotlinx.android.synthetic.main.fragment_forgot.*
import java.util.regex.Pattern

class ForgotFragment : StatusBarFragment() {

    /**
     * Scoped to the activity when one is attached, so this screen shares one UserViewModel with
     * the other fragments of that activity. It falls back to a fragment-scoped instance otherwise,
     * and is created on first use inside a listener.
     */
    private val userViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(UserViewModel::class.java) }
            ?: ViewModelProvider(this).get(
                UserViewModel::class.java
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_forgot, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The back arrow pops the navigation stack rather than finishing the activity.
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().popBackStack()
        }
        topBar.setTitle("忘记密码")

        tv_get_code.setOnClickListener {
            // The pattern needs exactly 11 digits starting with one of the listed three-digit
            // prefixes: 13812345678 is "138" plus eight digits and passes, while 12012345678 (no
            // 12x prefix) or the 10-digit 1381234567 fails.
            if (et_phone.text.isNullOrEmpty() || !Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", et_phone.text)) {
                Toast.makeText(context, "请输入正确的手机号", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // The code is requested before the observer is attached, so only a result that arrives
            // after this tap reaches it.
            userViewModel?.obtainVerifyCode(et_phone.text.toString())
            // The observer replaces the one from an earlier tap and skips the value already held
            // when it is added.
            userViewModel?.verifyCodeSuccess?.observeNext(viewLifecycleOwner, Observer { success ->
                if (success) {
                    // The countdown runs only on a successful send; a failure leaves the text
                    // clickable for another try.
                    tv_get_code.countdown()
                }
            })
        }
        btn_submit.setOnClickListener {
            if (validateForm()) {
                // Sending et_password2 is equivalent to sending et_password, because validateForm
                // has already required both to match.
                val forgotReq = ForgotReq()
                forgotReq.phone = et_phone.text.toString()
                forgotReq.smsCode = et_code.text.toString()
                forgotReq.password = et_password2.text.toString()
                // The screen closes only when the callback receives true; on false nothing here
                // changes, so the form stays filled in.
                userViewModel?.forgot(it.context, forgotReq) {
                    if (it) {
                        Toast.makeText(context, "操作成功", Toast.LENGTH_SHORT).show()
                        view.findNavController().popBackStack()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so at most one toast is shown:
     * phone, then code, then length, then match.
     */
    private fun validateForm(): Boolean {
        var param: String? = ""
        var flag = true
        if (et_phone.text.isNullOrEmpty() || !Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", et_phone.text)) {
            flag = false
            param = "请输入正确的手机号"
        } else if (et_code.text.isNullOrEmpty()) {
            flag = false
            param = "请输入验证码"
        } else if (et_password.text.isNullOrEmpty() || et_password.text.toString().length < 6) {
            flag = false
            param = "请输入不少于6位的密码长度"
        } else if (et_password.text.toString() != et_password2.text.toString()) {
            flag = false
            param = "两次输入的密码不一致"
        }
        // The message is set only in the failing branches, so a valid form shows no toast and
        // returns true.
        if (!param.isNullOrEmpty()) {
            if (!flag) Toast.makeText(
                this.context,
                param,
                Toast.LENGTH_SHORT
            ).show()
        }
        return flag
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
