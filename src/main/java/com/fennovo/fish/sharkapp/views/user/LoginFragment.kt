/*
 * Runs the login screen: it checks the form, calls login on a UserViewModel, saves the entered
 * phone number under "username" in the "user" preferences, and then requests baseInfo with
 * statusHandler. statusHandler then swaps the navigation graph or opens MainActivity. The phone
 * field is filled from the saved username at start and from the view model's registered value.
 * Back presses close the whole activity.
 */
package com.fennovo.fish.sharkapp.views.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import com.fennovo.fish.sharkapp.models.resps.BaseInfoResp
import app.util.toast
import app.achieve.viewmodels.UserViewModel
import com.fennovo.fish.sharkapp.views.MainActivity
import kotlinx.android.synthetic.main.fragment_login.*
import java.util.regex.Pattern

class LoginFragment : StatusBarFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_protocol.setOnClickListener {
            // Both legal links open the same destination, and the "type" argument tells it apart:
            // 0 for the protocol link, 1 for the privacy link.
            findNavController().navigate(R.id.action_loginFragment_to_protocolFragment, bundleOf("type" to 0))
        }
        tv_privacy.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_protocolFragment, bundleOf("type" to 1))
        }
        tv_forgot.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_forgotFragment)
        }
        tv_register.setOnClickListener {
            findNavController().navigate(R.id.action_loginFragment_to_registerFragment)
        }

        btn_login.setOnClickListener {
            if (validateForm()) {
                val username = et_phone.text.toString()
                val password = et_password.text.toString()
                // The trailing lambda given to login saves the username and only then asks for
                // baseInfo.
                userViewModel?.login(it.context, username, password) {
                    view.context.getSharedPreferences("user", Context.MODE_PRIVATE).edit()
                        .putString("username", username).apply()
                    userViewModel?.baseInfo(statusHandler)
                }
            }
        }
        // The observer is bound to viewLifecycleOwner, so it is dropped when the view is
        // destroyed, and each registered value overwrites the phone field.
        userViewModel?.registered?.observe(viewLifecycleOwner, Observer {
            et_phone.setText(it)
        })
        // Back finishes the activity instead of popping this fragment from the back stack.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    requireActivity().finish()
                }

            })
        // With nothing saved, the default "" leaves the phone field empty.
        et_phone.setText(view.context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("username", "")!!)
    }

    /**
     * When the fragment is attached, the activity scope makes this the same instance other
     * fragments of that activity get; otherwise it falls back to a fragment-scoped instance.
     */
    private val userViewModel by lazy {
        activity?.let { ViewModelProvider(it).get(UserViewModel::class.java) }
            ?: ViewModelProvider(this).get(
                UserViewModel::class.java
            )
    }

    /**
     * Codes 1, 3 and 4 replace the whole navigation graph, code 2 shows a review-pending toast,
     * and code 5 starts MainActivity and finishes this activity. Any other code does nothing, and
     * info is not read.
     */
    private val statusHandler: (Int, BaseInfoResp?) -> Unit = { code: Int, info: BaseInfoResp? ->
        when (code) {
            1 -> findNavController().graph = findNavController().navInflater.inflate(R.navigation.nav_audit)
            2 -> toast("您的注册信息还在审核中，请等待审核完成后再试吧")
            3 -> findNavController().graph = findNavController().navInflater.inflate(R.navigation.nav_training)
            4 -> findNavController().graph = findNavController().navInflater.inflate(R.navigation.nav_study)
            5 -> {
                startActivity(Intent(context, MainActivity::class.java))
                activity?.finish()
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, so at most one toast is shown. The
     * password must not be blank, so a password of only spaces fails.
     */
    private fun validateForm(): Boolean {
        var param: String? = ""
        var flag = true
        // The phone must be 11 digits with an allowed prefix. For example, 13812345678 matches
        // through 13[0-9] plus eight digits, while 12345678901 fails because 12 is not a listed
        // prefix.
        if (et_phone.text.isNullOrEmpty() || !Pattern.matches("^(13[0-9]|14[579]|15[0-3,5-9]|16[6]|17[0135678]|18[0-9]|19[89])\\d{8}$", et_phone.text)) {
            flag = false
            param = "请输入手机号"
        } else if (et_password.text.isNullOrBlank()) {
            flag = false
            param = "请输入密码"
        } else if (!cb_agree.isChecked) {
            flag = false
            param = "请先阅读并勾选《鲨鱼1号用户使用协议》"
        }
        if (!param.isNullOrEmpty()) {
            if (!flag) Toast.makeText(
                this.context,
                param,
                Toast.LENGTH_SHORT
            ).show()
        }
        return flag
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }
}
