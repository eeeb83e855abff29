/*
 * Screen for editing an existing order: it lists the order's items, lets the user search or scan
 * for a section, pick goods in a cart dialog, choose a price level and submit the edited order.
 * Click, search, scan, observer and adapter callbacks are separate helper objects that receive
 * this fragment and work through its public members. The selected price level lives as an Int in
 * the tag of tv_client_level, and both the goods dialog and submission read it from there. Every
 * change to the items goes through orderReq and is followed by refreshTotalPrice.
 */
package com.fennovo.fish.sharkapp.views.main.billing

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.fennovo.fish.sharkapp.R
import app.ui.fragment.StatusBarFragment
import app.adapter.DividerItemDecoration
import com.fennovo.fish.sharkapp.models.reqs.OrderItem
import com.fennovo.fish.sharkapp.models.reqs.OrderReq
import com.fennovo.fish.sharkapp.models.resps.SectionResp
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp
import app.util.alert
import androidx.navigation.findNavController
import app.util.clickWithTrigger
import app.billing.ui.*
import app.achieve.viewmodels.SalesViewModel
import app.achieve.viewmodels.StockViewModel
import app.dialogs.ShopCartDialog
import app.sales.order.SaleItemAdapter
import kotlinx.android.synthetic.main.fragment_billing_edit.*

class BillingEditFragment : StatusBarFragment() {

    // Resolved lazily because resources need the fragment to be attached to a context.
    val priceTypes: Array<String> by lazy {
        resources.getStringArray(R.array.price_type)
    }
    val productAdapter: SaleItemAdapter by lazy {
        SaleItemAdapter(true)
    }
    val gson: Gson by lazy {
        Gson()
    }
    // Scoped to this fragment, so the section list and store price data are kept only as long as
    // the fragment is.
    val stockViewModel: StockViewModel by lazy {
        ViewModelProvider(this)[StockViewModel::class.java]
    }
    val salesViewModel: SalesViewModel by lazy {
        ViewModelProvider(this)[SalesViewModel::class.java]
    }
    // Null until the store price observer fills it; it is passed unchanged to the goods dialog, so
    // that dialog can open before it is loaded.
    @JvmField
    var storePrice: StorePriceResp? = null
    // The order being edited, filled in place; @JvmField exposes it as a plain field to the helper
    // classes.
    @JvmField
    val orderReq = OrderReq()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_billing_edit, container, false)
    }

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack)
            .clickWithTrigger {
                view.findNavController().navigateUp()
            }
        topBar.setTitle("编辑订单")
        recyclerView.apply {
            layoutManager = LinearLayoutManager(view.context)
            addItemDecoration(DividerItemDecoration(view.context, RecyclerView.VERTICAL))
            adapter = productAdapter
        }
        btn_submit.apply {
            setOnClickListener(SectionSearchClickListener(this@BillingEditFragment))
        }
        sectionSearchLayout.apply {
            setOnSearchListener(SectionSearchListener(this@BillingEditFragment))
            setOnScanListener { QrScanLauncher(this@BillingEditFragment).invoke(it) }
        }
        tv_client_level.apply {
            setOnClickListener(PriceTypeClickListener(this@BillingEditFragment))
        }
        productAdapter.apply {
            priceListener = { i, o -> OrderItemUpdater(this@BillingEditFragment).invoke(i, o) }
            childClickListener = OrderItemDeleteHandler(this@BillingEditFragment)
        }
        // Uses viewLifecycleOwner so the observer is removed when the view is destroyed and added
        // again for each new view.
        stockViewModel.sectionList.observe(viewLifecycleOwner, SectionListObserver<Any>(this))
        // Store price ratios are loaded only once per fragment instance
        if (!initialized) {
            view.postDelayed({
                // A view destroyed before the delay ran leaves the loading to the next view.
                if (this.view == null) initialized = false else initStockViewModel()
            }, 200)
            initialized = true
        }
    }

    private fun initStockViewModel() {
        val context = this.requireContext()
        stockViewModel.findStorePriceRatio(context)
        // Observes with viewLifecycleOwner, which requires a live view; the delayed caller checks
        // for one first.
        stockViewModel.storePriceResp.observe(
            viewLifecycleOwner,
            StorePriceObserver<Any>(this)
        )
    }

    // Recomputes the total from orderReq's items rather than from the adapter. For example, an
    // item priced 1250 with quantity 3 adds 3750, and the label shows 3750 / 100 = 37, because
    // Long division truncates.
    fun refreshTotalPrice() {
        val clSubmit = cl_submit
        clSubmit.visibility = when {
            productAdapter.itemCount > 0 -> {
                View.VISIBLE
            }
            else -> {
                View.GONE
            }
        }
        tv_client_level.apply {
            // The price level picker is shown or hidden together with the submit bar.
            visibility = cl_submit.visibility
        }
        var price = 0L
        orderReq.omsOrderItemList?.forEach {
            price += it.productPrice * it.productQuantity
        }
        tv_price.apply {
            text = "总价：${price / 100}"
        }
    }

    fun showChoseGoodsDialog(sectionResp: SectionResp) {
        // The current price level index is read from the tag, so it must hold an Int before the
        // dialog opens.
        val curViewIndex = tv_client_level.tag as Int
        ShopCartDialog.newInstance(
            sectionResp,
            storePrice,
            curViewIndex
        ).apply {
            setOrderListener {
                // The item goes to position 0 of both the adapter and the order list, which keeps
                // rows and order items in the same order.
                productAdapter.addItem(0, it)
                orderReq.run {
                    omsOrderItemList?.add(0, OrderItem().apply {
                        customizePriceFlag = false
                        productPrice = it.showPrice
                        productQuantity = it.quantity
                        productSkuId = it.productSkuId
                    })
                }
                refreshTotalPrice()
            }
            show(this@BillingEditFragment.childFragmentManager, "ChoseGoodsDialog")
        }
    }

    // Maps level indexes 0 to 4 to their ratios, and any other index falls back to the retail
    // ratio. It returns null while storePrice is not loaded.
    fun getPriceByLevel(level: Int): Float? {
        return storePrice?.run {
            when (level) {
                0 -> retailPriceRatio
                1 -> packPriceRatio
                2 -> bigCustomerPriceRatio
                3 -> oldCustomerPriceRatio
                4 -> wholesalePriceRatio
                else -> {
                    retailPriceRatio
                }
            }
        }
    }

    fun showSubmitConfirm(view: View) {
        alert("确认提交？") { ok ->
            if (ok) {
                // The level is taken from the tag only after the user confirms, so the last
                // selection is the one submitted.
                orderReq.priceLevel = tv_client_level.tag as Int
                salesViewModel.editOrder(view.context, orderReq) { OrderResultNavigator(this).invoke(it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 105 is handled; the result's productSn extra fills the search field,
        // or an empty string if it is absent.
        when (requestCode) {
            105 -> {
                data?.apply {
                    sectionSearchLayout.setText(
                        getStringExtra("productSn") ?: ""
                    )
                }
            }
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

}
