/*
 * Shows the outcome of a placed order from the OrderResultResp passed in the arguments under
 * "data", and leads on to payment, editing or back. onViewCreated reads that argument once. It
 * fills the text fields, copies the order id and amount into a lazily built OmsOrderPayReq, and
 * keeps the id in orderId. The pay and edit buttons later send these values on, so they hold order
 * data only when arguments were supplied.
 */
package com.fennovo.fish.sharkapp.views.main.sales

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.bumptech.glide.Glide
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp
import kotlinx.android.synthetic.main.fragment_order_result.*

class OrderResultFragment : StatusBarFragment() {

    // Created on first access. The pay button sends this same instance, so it carries whatever
    // onViewCreated wrote into it.
    private val payReqLazy = lazy { OmsOrderPayReq() }
    private val omsOrderPayReq by payReqLazy
    // Stays null when there are no arguments or no omsOrder, and the edit button passes it on
    // unchanged in that case.
    private var orderId: Long? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_order_result, container, false)
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().popBackStack()
        }
        topBar.setTitle("下单结果")
        // The cast below requires "data" to hold an OrderResultResp and throws otherwise. Without
        // arguments, the texts and panels keep their layout defaults.
        arguments?.let { bundle ->
            val result = bundle.getSerializable("data") as OrderResultResp
            orderId = result.omsOrder?.id
            tv_client_info.text =
                "客户信息：${result.customerInfo?.name} (${result.customerInfo?.phone ?: "-"})"
            tv_order_number.text = "开单编号：${result.omsOrder?.orderSn}"
            tv_order_quantity.text = "订单件数：${result.omsOrder?.productQuantity}"
            // The amount is shown divided by 100, and a missing amount shows "0". The pay request
            // below keeps the undivided value.
            tv_order_price.text =
                "订单金额：${result.omsOrder?.totalAmount?.div(100)?.toString() ?: "0"}"

            omsOrderPayReq.orderId = result.omsOrder?.id
            omsOrderPayReq.orderPrice = result.omsOrder?.totalAmount ?: 0
            // Only auditType 1 shows the waiting panel. Any other value, including a missing
            // order, shows the success panel.
            if (result.omsOrder?.auditType == 1) {
                Glide.with(iv_image).load(R.drawable.ic_wait).into(iv_image)
                tv_result.text = "下单成功，请等待订单审核"
                ll_wait.visibility = View.VISIBLE
                ll_success.visibility = View.GONE
            } else {
                Glide.with(iv_image).load(R.drawable.ic_success).into(iv_image)
                tv_result.text = "下单成功，请及时支付"
                ll_success.visibility = View.VISIBLE
                ll_wait.visibility = View.GONE
            }
        }

        // Type 1 plus the prepared pay request are handed to the repay screen.
        btn_pay.setOnClickListener {
            findNavController().navigate(
                R.id.action_orderResultFragment_to_repayFragment,
                bundleOf(Pair("type", 1), Pair("data", omsOrderPayReq))
            )
        }

        btn_edit.setOnClickListener {
            findNavController().navigate(
                R.id.action_orderResultFragment_to_billingEditFragment,
                bundleOf(Pair("orderId", orderId))
            )
        }
        btn_back.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    override fun isLightStatusBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
