/*
 * Shows a form for creating a client or, when the fragment receives arguments, editing one passed
 * in as a serialized ClientResp. In edit mode the fields are pre-filled, the client type is locked
 * and its identifier QR code is requested at once. In add mode the type comes from a bottom sheet,
 * which also triggers the QR request. Submitting validates the form, converts the overdraft limit
 * and sends either an add request carrying the stored user's company, store and employee ids or an
 * update request keyed by the saved client id. A successful add clears the form for the next
 * entry.
 */
package com.fennovo.fish.sharkapp.views.main.client

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import app.client.ui.QrCodeLoadCallback
import app.data.session.UserInfoStore
import app.util.clickWithTrigger
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.CustomerInfo
import com.fennovo.fish.sharkapp.models.reqs.CustomerUpdateInfo
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import app.achieve.viewmodels.ClientViewModel
import kotlinx.android.synthetic.main.fragment_add_client.*

class AddClientFragment : Fragment() {

    private val clientViewModel by lazy {
        ViewModelProvider(this).get(ClientViewModel::class.java)
    }

    private val clientTypes by lazy {
        resources.getStringArray(R.array.clients_type)
    }

    // Id of the client being edited, copied from the ClientResp; it stays 0 in add mode and is
    // only sent with update requests.
    private var clientId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_add_client, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            Navigation.findNavController(view).navigateUp()
        }

        topBar.setTitle("添加客户")

        val data = arguments
        if (data != null) {
            topBar.setTitle("编辑客户")
            // Edit mode is decided by the presence of arguments alone: if they exist but hold no
            // ClientResp, the fields stay empty and a later submit still sends an update with
            // clientId 0.
            val clientResp = data.getSerializable("data") as ClientResp?
            clientResp?.let {
                clientId = it.id

                et_name.setText(it.name)
                et_phone.setText(it.phone)
                et_store_name.setText(it.storeName)

                et_id.setText(it.idCard);
                et_bank_id.setText(it.creditCard);
                et_bank_name.setText(it.bankName);
                et_alipay.setText(it.aliPay);
                // in cents; -1 (no limit) stays -1, as the update sends what the field holds
                it.maxDebt?.toLongOrNull()?.let { d -> et_max_overdraft.setText(if (d < 0) "-1" else (d / 100).toString()) }

                // levelType is 1-based against the clients_type array, so levelType 2 shows
                // clientTypes[1]. The tag set here is only checked for null on submit, because the
                // update request carries no type.
                tv_type.text = clientTypes[it.levelType - 1]
                tv_type.tag = it.levelType - 1
                tv_type.isEnabled = false

                clientViewModel.getClientIdentifier(requireContext(), it.levelType, QrCodeLoadCallback(this))
            }
        }

        btn_submit.setOnClickListener { submitForm(this, it) }

        tv_type.setOnClickListener {
            QMUIBottomSheet.BottomListSheetBuilder(context)
                .setGravityCenter(true)
                .setOnSheetItemClickListener(QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener { dialog, _, position, _ ->
                    tv_type.text = clientTypes[position]
                    // Stores the 1-based type, so picking the first row tags 1. Submit casts this
                    // tag to Int as levelType, and the same value selects which identifier QR code
                    // to load.
                    tv_type.tag = position + 1
                    clientViewModel.getClientIdentifier(requireContext(), position + 1, QrCodeLoadCallback(this))

                    dialog.dismiss()
                })
                .apply {
                    // Each row is tagged with its index string, but the click handler relies on
                    // position, which follows the same order.
                    clientTypes.forEachIndexed { index, s ->
                        addItem(s, "$index")
                    }
                }
                .build()
                .show()
        }

        // Bound to the view lifecycle so the observer goes away with the view. On a true result
        // every field is reset and the limit goes back to -1, ready for another entry.
        clientViewModel.addResult.observe(viewLifecycleOwner, Observer {
            if(it) {
                et_name.setText("")
                et_phone.setText("")
                et_store_name.setText("")
                et_id.setText("");
                et_bank_id.setText("");
                et_bank_name.setText("");
                et_alipay.setText("");
                tv_type.text = ""
                tv_type.tag = null
                et_max_overdraft.setText("-1")
            }
        })
    }

    private fun submitForm(fragment: AddClientFragment, view: View) {
        if(et_name.text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请输入姓名", Toast.LENGTH_SHORT).show()
            return
        }
        if(et_phone.text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请输入手机号码", Toast.LENGTH_SHORT).show()
            return
        }
        if(et_max_overdraft.text.isNullOrEmpty()) {
            Toast.makeText(view.context, "请输入最大欠款金额", Toast.LENGTH_SHORT).show()
            return
        }

        if(tv_type.tag == null) {
            Toast.makeText(view.context, "请选择客户类型", Toast.LENGTH_SHORT).show()
            return
        }

        // Parses only to check that the limit is a whole number, so input like 2.5 or text is
        // rejected here and parseMaxOverdraft later always sees a valid Long.
        try {
            et_max_overdraft.text.toString().toLong()
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(view.context, "最大欠款金额输入无效", Toast.LENGTH_SHORT).show()
            return
        }

        if(arguments == null) {
            clientViewModel.addClient(view.context, CustomerInfo().also {
                it.name = et_name.text.toString()
                it.phone = et_phone.text.toString()
                it.levelType = tv_type.tag as Int
                it.state = 0

                // The new client is attached to the company, store and employee taken from the
                // stored user info.
                val info = UserInfoStore.loadBaseInfo(requireContext())
                it.companyId = info.companyId
                it.storeId = info.storeId
                it.employeeId = info.id

                it.maxDebt = parseMaxOverdraft()
                it.aliPay = et_alipay.text.toString()
                it.creditCard = et_bank_id.text.toString()
                it.bankName = et_bank_name.text.toString()
                it.idCard = et_id.text.toString()
            })
        } else {
            clientViewModel.updateClient(view.context, CustomerUpdateInfo().also {
                it.id = clientId

                it.name = et_name.text.toString()
                it.phone = et_phone.text.toString()

                it.maxDebt = parseMaxOverdraft()
                it.aliPay = et_alipay.text.toString()
                it.creditCard = et_bank_id.text.toString()
                it.bankName = et_bank_name.text.toString()
                it.idCard = et_id.text.toString()
            })
        }
    }

    // Converts the entered limit to cents: 25 becomes 2500. Any negative value becomes -1, and a
    // parse failure also yields -1.
    private fun parseMaxOverdraft() = try {
        if(et_max_overdraft.text.toString().toLong() > -1)
            if(et_max_overdraft.text.toString().isNotEmpty())
                (et_max_overdraft.text.toString().toFloat() * 100).toLong() else 0L
        else -1L
    } catch (e: Exception) {
        -1L
    }
}
