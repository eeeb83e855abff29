/*
 * Shows one billing order handed to the fragment as a serialized argument: onCreate reads it, and
 * onViewCreated fills the header fields, the list of order lines and the action buttons from it.
 * onCreate must run before any view code, because billingOrderResp is lateinit and every binding
 * step reads it. The buttons hand their clicks to listener objects that receive this fragment. The
 * nested adapter draws each order line, loading its picture with Glide and parsing its color and
 * size from a JSON spec string.
 */
package com.fennovo.fish.sharkapp.views.main.billing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.fennovo.fish.sharkapp.R
import app.ids.ViewIds
import app.billing.ui.BillingDetailImageAction
import app.billing.ui.DeleteOrderClickListener
import app.billing.ui.PrinterDialogClickListener
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp
import com.fennovo.fish.sharkapp.models.resps.OmsOrderItem
import com.fennovo.fish.sharkapp.models.resps.ProductSubSpec
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import app.achieve.viewmodels.SalesViewModel
import app.adapter.BaseListAdapter
import app.adapter.DividerItemDecoration
import unnamed.BillingActionClickListener

class BillingDetailFragment : StatusBarFragment() {

    /**
     * Assigned only in onCreate from the "data" argument, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingOrderResp: BillingOrderResp

    val salesViewModel by lazy {
        ViewModelProvider(this).get(SalesViewModel::class.java)
    }

    val billingAdapter by lazy {
        BillingAdapter(requireContext())
    }

    val omsOrderPayReq by lazy {
        OmsOrderPayReq()
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The cast targets a non-null type, so missing arguments or a missing "data" entry make it
        // throw instead of leaving the property empty.
        billingOrderResp = arguments?.getSerializable("data") as BillingOrderResp
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_billing_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = requireView()
        root.findViewById<QMUITopBarLayout>(ViewIds.topBar)
            .addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack)
            .clickWithTrigger { view.findNavController().navigateUp() }

        root.findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle("开单详情")

        val recyclerView = root.findViewById<RecyclerView>(ViewIds.recyclerView)
        with(recyclerView) {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(view.context, RecyclerView.VERTICAL))
            adapter = billingAdapter

            // Clicks on the child views that the adapter lists in getChildIds (only the image) go
            // to a new BillingDetailImageAction along with the row position and item.
            billingAdapter.setChildClickListener { id, position, item -> BillingDetailImageAction(this@BillingDetailFragment).invoke(id, position, item) }
        }

        root.findViewById<Button>(ViewIds.btn_printer).setOnClickListener(PrinterDialogClickListener(this))
        // Edit and pay share BillingActionClickListener and differ only in the integer passed: 0
        // here, 1 for pay.
        root.findViewById<Button>(ViewIds.btn_edit).setOnClickListener(BillingActionClickListener(0, this))
        root.findViewById<Button>(ViewIds.btn_invalid).setOnClickListener(DeleteOrderClickListener(this))
        root.findViewById<Button>(ViewIds.btn_pay).setOnClickListener(BillingActionClickListener(1, this))


        with(root) {
            findViewById<TextView>(ViewIds.tv_order_number).text = billingOrderResp.orderSn
            findViewById<TextView>(ViewIds.tv_order_time).text = billingOrderResp.createTime
            findViewById<TextView>(ViewIds.tv_client_info).text = "${billingOrderResp.customerName} (${billingOrderResp.customerPhone})"
            // The amount is divided by 100 before display, and a null amount shows "0" rather than
            // the text "null"; the paid amount below follows the same rule.
            findViewById<TextView>(ViewIds.tv_order_price).text = (billingOrderResp.payAmount?.let { it / 100 } ?: 0).toString()
            findViewById<TextView>(ViewIds.tv_pay).text = (billingOrderResp.paidAmount?.let { it / 100 } ?: 0).toString()
            findViewById<TextView>(ViewIds.tv_order_type).text = if (billingOrderResp.orderType == 0) "开单" else "退货"
            findViewById<TextView>(ViewIds.tv_printer).text = if (billingOrderResp.printNum > 0) "已打印" else "未打印"
            findViewById<TextView>(ViewIds.tv_order_status).text = when (billingOrderResp.state) {
                0 -> "待付款"
                1 -> "已付款"
                -1 -> "已取消"
                else -> ""
            }
            // -1:拒绝，0：待审核通过，1：通过
            if (!(billingOrderResp.auditType == 0 && billingOrderResp.auditState == 0)) {
                // The status text is written only when auditType and auditState are not both 0; in
                // that case the view keeps its layout text. Otherwise auditType 0 maps the state
                // (-1, 0, 1) to a label, and any other auditType shows "审核中" whatever the state.
                // For example, type 0 with state -1 gives "审核不通过", and type 2 with state 1 gives
                // "审核中".
                findViewById<TextView>(ViewIds.tv_audit_type).text =
                        if (billingOrderResp.auditType == 0) {
                            when (billingOrderResp.auditState) {
                                -1 -> "审核不通过"
                                0 -> "审核中"
                                1 -> "审核通过"
                                else -> ""
                            }
                        } else {
                            "审核中"
                        }
            }

            // This block only ever enables buttons: with auditType 0, state 0 enables all four and
            // state 1 enables all but pay. Every other case leaves the buttons as the layout
            // defines them.
            if (billingOrderResp.state == 0) {
                if (billingOrderResp.auditType == 0) {
                    findViewById<Button>(ViewIds.btn_printer).isEnabled = true
                    findViewById<Button>(ViewIds.btn_invalid).isEnabled = true
                    findViewById<Button>(ViewIds.btn_edit).isEnabled = true
                    findViewById<Button>(ViewIds.btn_pay).isEnabled = true
                }
            } else if (billingOrderResp.state == 1) {
                if (billingOrderResp.auditType == 0) {
                    findViewById<Button>(ViewIds.btn_printer).isEnabled = true
                    findViewById<Button>(ViewIds.btn_invalid).isEnabled = true
                    findViewById<Button>(ViewIds.btn_edit).isEnabled = true
                }
            }
        }

        // A null item list is replaced by an empty one, so the list shows no rows.
        billingAdapter.items = billingOrderResp.omsOrderItemList ?: arrayListOf()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Binds each OmsOrderItem to item_billing_item_attr and reports the image as its only
     * clickable child.
     */
    class BillingAdapter(context: Context) : BaseListAdapter<OmsOrderItem>() {

        /**
         * Loaded once when the adapter is built, then indexed by priceLevel - 1, so priceLevel 1
         * selects the first entry.
         */
        private val priceTypes = context.resources.getStringArray(R.array.price_type)

        val gson: Gson by lazy {
            Gson()
        }

        override fun getChildIds(): Array<Int> {
            return arrayOf(R.id.iv_image)
        }

        override fun getLayoutRes(position: Int): Int {
            return R.layout.item_billing_item_attr
        }

        override fun bindItem(holder: ViewHolder, position: Int, item: OmsOrderItem) {
            bindOrderItem(holder, item)
        }

        /**
         * A null totalAmount gives "价格：0". A custom-price flag overrides the price-level label
         * entirely.
         */
        private fun bindOrderItem(holder: ViewHolder, item: OmsOrderItem) {
            (holder.findView<View>(R.id.tv_section) as TextView).text = "款号：${item.productSn}"
            (holder.findView<View>(R.id.tv_price) as TextView).text = "价格：${item.totalAmount?.let { it / 100 }?.toString()
                    ?: "0"}"
            (holder.findView<View>(R.id.tv_amount) as TextView).text = "数量：${item.productQuantity}"

            (holder.findView<View>(R.id.tv_leave_type) as TextView).text = if (item.isCustomizePriceFlag) "自定义价" else priceTypes[item.priceLevel - 1]
            // Glide.with(view) ties the load to that view, so its lifecycle controls the request;
            // centerCrop fills the ImageView.
            with(holder.findView<View>(R.id.iv_image) as ImageView) {
                Glide.with(this).load(item.productPic).centerCrop().into(this)
            }

            // Gson returns null for a null or empty spec, and then the color and size rows are
            // cleared.
            val subSpec = gson.fromJson(item.productSpec, ProductSubSpec::class.java)
            // Both branches write the color and size rows because row views are reused, so a row
            // without a spec would otherwise keep the previous item's text.
            subSpec?.let {
                (holder.findView<View>(R.id.tv_color) as TextView).text = "颜色：${it.color}"
                (holder.findView<View>(R.id.tv_size) as TextView).text = "尺码：${it.size}"
            } ?: run {
                (holder.findView<View>(R.id.tv_color) as TextView).text = ""
                (holder.findView<View>(R.id.tv_size) as TextView).text = ""
            }
        }
    }
}
