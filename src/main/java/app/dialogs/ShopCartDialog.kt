/*
 * Shows a bottom-anchored dialog where the user picks a colour, a size and a quantity for one
 * product, then builds an order from those picks. onCreate reads the optional store price and
 * price level from the arguments. onViewCreated wires the clicks, the two horizontal lists and the
 * LiveData observers, then asks the view model to load the product by the section's id. The loaded
 * product fills both lists, and each pick updates selectedColor or selectedSize, whose observer
 * runs refreshSelection to find the matching spec. SpecObserver then redraws price, subtotal,
 * stock and picture and toggles submit; submitOrder reads the shown values into an OrderInfo,
 * passes it to the listener from setOrderListener and dismisses.
 */
package app.dialogs

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.achieve.viewmodels.SalesViewModel
import app.sales.order.SelectableNameAdapter
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.OrderInfo
import com.fennovo.fish.sharkapp.models.resps.IdName
import com.fennovo.fish.sharkapp.models.resps.ProductResp
import com.fennovo.fish.sharkapp.models.resps.ProductSpec
import com.fennovo.fish.sharkapp.models.resps.SectionResp
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp
import kotlinx.android.synthetic.main.dialog_shopping_cart.*
import kotlin.math.roundToLong

class ShopCartDialog : DialogFragment() {
    /**
     * ViewModelProvider(this) scopes the view model to this dialog fragment, so the loaded product
     * lives with the dialog rather than its host.
     */
    private val salesViewModelLazy = lazy {
        ViewModelProvider(this)[SalesViewModel::class.java]
    }
    /**
     * Each AdapterFactory object is a zero-argument function, so lazy builds one adapter per
     * dialog on first access from onViewCreated.
     */
    private val sizeAdapterLazy = lazy(AdapterFactory.sizeAdapterFactory)
    private val colorAdapterLazy = lazy(AdapterFactory.colorAdapterFactory)
    /**
     * Starts unset; onViewCreated sets it to 1 before any observer reads it, and SpecObserver
     * relies on it being non-null.
     */
    private val quantity = MutableLiveData<Int>()
    private val selectedColor = MutableLiveData<IdName>()
    private val selectedSize = MutableLiveData<IdName>()
    /**
     * Null means no spec matches the current colour and size pair; SpecObserver then shows the
     * product's base price and keeps submit disabled.
     */
    private val selectedSpec = MutableLiveData<ProductSpec?>()
    private var orderListener: ((OrderInfo) -> Unit)? = null
    /**
     * Stays null when the "price" argument is missing; discountRate then falls back to 1.
     */
    private var storePrice: StorePriceResp? = null
    /**
     * 5 is not mapped in discountRate, so it selects the retail ratio; the same value is sent as
     * the order's levelType.
     */
    private var priceLevel = 5

    private fun submitOrder() {
        val order = OrderInfo().apply {
            // Prefers the chosen spec's image and falls back to the product's slide image.
            mainImg = selectedSpec.value?.skuImg ?: salesViewModel.product.value?.product?.slideImg
            productSn = salesViewModel.product.value?.product?.productSn
            productSkuId = selectedSpec.value?.id
            // Read from the edit field rather than the LiveData, so a typed number counts; empty
            // or non-numeric text gives 1.
            quantity = et_number.text?.toString()?.toIntOrNull() ?: 1
            // Raw spec price, undiscounted; showPrice below is the discounted price as displayed.
            unitPrice = selectedSpec.value?.price ?: 0L
            val priceText = tv_price.text.toString()
            showPrice = try {
                priceText.run {
                    // Converts the displayed price to cents, rounded: "279.3" becomes 27930. An
                    // empty or unparsable text gives 0.
                    if (this.isNotEmpty()) (toFloat() * 100).roundToLong() else 0
                }
            } catch (ex: Exception) { 0 }
            color = selectedColor.value?.name
            size = selectedSize.value?.name
            levelType = priceLevel
        }
        Log.d("zhangsanLog -- ${ShopCartDialog::class.java.simpleName}",
            "选择商品: ${com.google.gson.Gson().toJson(order)}")
        // With no listener set, the order is dropped but the dialog still closes.
        orderListener?.invoke(order)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // requestWindowFeature has to run before the dialog's content is set, which is why it
        // comes ahead of inflating the layout.
        dialog?.apply {
            // 去掉标题
            requestWindowFeature(Window.FEATURE_NO_TITLE)
        }
        return inflater.inflate(R.layout.dialog_shopping_cart, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.apply {
            // Root clicks reach onDialogClick, whose rootView branch does nothing.
            this@ShopCartDialog.rootView.setOnClickListener { onDialogClick(it) }
            btn_cancel.setOnClickListener { onDialogClick(it) }
            btn_dec.setOnClickListener { onDialogClick(it) }
            btn_add.setOnClickListener { onDialogClick(it) }
            btn_submit.setOnClickListener { onDialogClick(it) }
            recycler_color.apply {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = colorAdapter.apply {
                    // colorSize (0) makes the handler toggle the colour adapter and write
                    // selectedColor.
                    clickListener = StockItemSelectedHandler(colorSize)
                }
            }
            recycler_size.apply {
                layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                adapter = sizeAdapter.apply {
                    clickListener = StockItemSelectedHandler(sizeSize)
                }
            }
            // Registered before productById so the loaded product reaches ProductObserver.
            salesViewModel.product.observe(viewLifecycleOwner, ProductObserver())
            arguments?.apply {
                // "data" must hold a SectionResp; newInstance always puts one there.
                val sectionResp = getSerializable("data") as SectionResp
                com.bumptech.glide.Glide.with(iv_picture)
                    .load(sectionResp.slideImg)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(iv_picture)
                // The result comes back through salesViewModel.product, not as a return value.
                salesViewModel.productById(sectionResp.id)
            }
        }

        // Setting 1 before observing means EditNumberObserver receives 1 as soon as the view
        // lifecycle starts, filling et_number and the subtotal.
        quantity.value = 1
        quantity.observe(viewLifecycleOwner, EditNumberObserver())
        // Both pick observers share one class, told apart by the colour or size id.
        selectedColor.observe(viewLifecycleOwner, ObservableResultListener(colorSize))
        selectedSize.observe(viewLifecycleOwner, ObservableResultListener(sizeSize))
        selectedSpec.observe(viewLifecycleOwner, SpecObserver())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // A missing price only shows a toast; the dialog carries on with storePrice null and
            // undiscounted prices.
            with(getSerializable("price") as StorePriceResp?){
                if (this == null) {
                    Toast.makeText(context, "价格获取失败，无法下单！", Toast.LENGTH_SHORT).show()
                } else {
                    storePrice = this
                }
            }
            // A null priceLevel passed to newInstance is stored as a null value, and getInt
            // returns the default 5 for it.
            priceLevel = getInt("priceLevel", 5)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            this.window?.apply {
                //background color
                setBackgroundDrawableResource(android.R.color.transparent)
                // animation
                setWindowAnimations(R.style.bottomDialog)
                // set position
                attributes = attributes.apply {
                    gravity = Gravity.BOTTOM
                    // Full screen width at the bottom, so the dialog looks like a bottom sheet.
                    width = resources.displayMetrics.widthPixels
                }
            }
        }
        // Back presses and outside taps do not close the dialog; only cancel or submit call
        // dismiss.
        isCancelable = false
    }

    /**
     * Held in a plain field and called once from submitOrder.
     */
    fun setOrderListener(listener: (OrderInfo)->Unit) {
        orderListener = listener
    }

    companion object {

        /**
         * Shared ids that pick between colour (0) and size (1) in AdapterFactory,
         * StockItemSelectedHandler and ObservableResultListener.
         */
        private const val colorSize = 0
        private const val sizeSize = 1

        fun newInstance(sectionResp: SectionResp, storePrice: StorePriceResp?, priceLevel: Int?) =
            ShopCartDialog().apply {
                arguments = bundleOf(
                    "data" to sectionResp,
                    "price" to storePrice,
                    "priceLevel" to priceLevel
                )
            }
    }

    private val salesViewModel get() = salesViewModelLazy.value
    // The ratio of the price level: 1 pack, 2 big customer, 3 old customer, 4 wholesale, else retail.
    private val discountRate get() = storePrice?.run {
        // Without a storePrice the result is 1. Example: level 4 with a wholesale ratio of 0.9
        // turns a 31000-cent price into 31000 / 100 × 0.9 = 279.0.
        when (priceLevel) { 1 -> packPriceRatio; 2 -> bigCustomerPriceRatio; 3 -> oldCustomerPriceRatio; 4 -> wholesalePriceRatio; else -> retailPriceRatio }
    } ?: 1f
    private val sizeAdapter get() = sizeAdapterLazy.value
    private val colorAdapter get() = colorAdapterLazy.value

    /**
     * Spec is cleared first so a pair with no match publishes null; when a match exists,
     * SpecObserver runs twice, first with null and then with the first spec whose s2 equals the
     * colour id and whose s3 equals the size id.
     */
    private fun refreshSelection() {
        selectedSpec.value = null
        salesViewModel.product.value?.apply {
            val selectedSpecArray = productSpecArray?.filter {
                it.s2 == selectedColor.value?.id && it.s3 == selectedSize.value?.id
            }
            if (!selectedSpecArray.isNullOrEmpty()) {
                selectedSpec.value = selectedSpecArray.first()
            }
        }
        // && binds tighter than ||, so the prompt shows only when both ids are null or both are
        // -1; otherwise the chosen names are shown and a missing name is left blank.
        if (selectedColor.value?.id == null && selectedSize.value?.id == null ||
            selectedColor.value?.id == -1 && selectedSize.value?.id == -1){
            tv_tips.apply {
                text = "选择 颜色 尺码"
            }
        } else {
            tv_tips.apply {
                text = "已选 ${selectedColor.value?.name ?: ""} ${selectedSize.value?.name ?: ""}"
            }
        }
    }

    private inner class ObservableResultListener(private val itemId: Int): Observer<IdName?> {

        /**
         * The matching adapter is redrawn so its highlight follows the new value, then the spec is
         * recomputed.
         */
        override fun onChanged(t: IdName?) {
            when(itemId) {
                sizeSize -> {
                    sizeAdapter.apply {
                        notifyDataSetChanged()
                    }
                }
                colorSize -> {
                    colorAdapter.apply {
                        notifyDataSetChanged()
                    }
                }
            }
            refreshSelection()
        }

    }

    private inner class EditNumberObserver: Observer<Int> {

        /**
         * Moves the cursor to the end after writing the number. The subtotal multiplies the
         * displayed tv_price text by the quantity, e.g. 279.0 × 2 = 558.0, so it depends on
         * SpecObserver having written that price.
         */
        override fun onChanged(t: Int?) {
            rootView.findViewById<AppCompatEditText>(R.id.et_number).apply {
                setText(t.toString())
                setSelection(this.text?.length ?: 0)
            }
            rootView.findViewById<TextView>(R.id.tv_stock_price).apply {
                text = "小计:￥${
                    (rootView.findViewById<TextView>(R.id.tv_price)?.text.toString().toFloat() * (t?.toFloat()
                        ?: 0f)).toString()
                }"
            }
        }

    }

    /**
     * Used as the adapters' click callback; only the position is used, and the data argument is
     * ignored.
     */
    private inner class StockItemSelectedHandler(private val itemId: Int): (View, Int, Any?) -> Unit {

        // The adapter's selection is toggled first, then its selected item (id -1 when none) is read.
        override fun invoke(view: View, position: Int, data: Any?) {
                when(itemId) {
                    sizeSize -> {
                        sizeAdapter.toggleSelection(position)
                        this@ShopCartDialog.selectedSize.value = sizeAdapter.selectedItem
                    }
                    colorSize -> {
                        colorAdapter.toggleSelection(position)
                        this@ShopCartDialog.selectedColor.value = colorAdapter.selectedItem
                    }
                }
        }

    }

    private inner class ProductObserver: Observer<ProductResp> {
        /**
         * Submit starts disabled until SpecObserver sees a valid spec. standardArray entries whose
         * ks contains "s2" feed the colour list and those with "s3" feed the size list, the same
         * keys refreshSelection matches on; each matching entry is passed to setItems in turn.
         */
        override fun onChanged(t: ProductResp?) {
            t?.apply {
                with(btn_submit) {
                    this.isEnabled = false
                }

                tv_stock.apply {
                    text = "库存：$quantity"
                }

                standardArray?.filter {
                    it.ks.contains("s2")
                }?.forEach {
                    colorAdapter.setItems(it.items ?: ArrayList<IdName>())
                }

                standardArray?.filter {
                    it.ks.contains("s3")
                }?.forEach {
                    sizeAdapter.setItems(it.items ?: ArrayList<IdName>())
                }
            }
        }
    }


    private inner class SpecObserver: Observer<ProductSpec?> {

        /**
         * Prices are stored in cents. With no spec, the product's showPrice is used; with a spec,
         * its price is used. Example: 31000 × 0.9 / 100 shows 279.0, and a quantity of 2 shows a
         * subtotal of 558.0.
         */
        override fun onChanged(t: ProductSpec?) {
            salesViewModel.product.value?.apply {
                rootView.apply {
                    if (t == null) {
                        findViewById<TextView>(R.id.tv_price).apply {
                            val discount = discountRate
                            text = (product?.showPrice!! / 100f * discount).toString()
                        }
                        findViewById<TextView>(R.id.tv_stock_price).apply {
                            val discount = discountRate
                            text = "小计:￥${ (((product?.showPrice
                                ?: 0L) / 100f) * this@ShopCartDialog.quantity.value!! * discount).toString() }"
                        }
                        findViewById<TextView>(R.id.tv_stock).apply {
                            text = "库存：${product?.quantity ?: 0}"
                        }
                    } else {
                        findViewById<TextView>(R.id.tv_price).apply {
                            val discount = discountRate
                            text = (t.price?.toFloat()!! * discount / 100f).toString()
                        }
                        findViewById<TextView>(R.id.tv_stock_price).apply {
                            val discount = discountRate
                            text = "小计:￥${
                                ((t.price?.toFloat()!! * discount / 100f) * this@ShopCartDialog.quantity.value!!).toString()
                            }"
                        }
                        findViewById<AppCompatImageView>(R.id.iv_picture).apply {
                            com.bumptech.glide.Glide.with(this)
                                .load(t.skuImg)
                                .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                                .centerCrop()
                                .into(this)
                        }
                        findViewById<TextView>(R.id.tv_stock).apply {
                            text = "库存：${t.quantity ?: 0}"
                        }
                    }
                    findViewById<Button>(R.id.btn_submit)?.apply {
                        // Enabled only when a spec is chosen, the product's stock is not 0 and the
                        // spec's stock is not 0.
                        isEnabled = t != null && product?.quantity != 0 && t.quantity != 0L
                    }
                }
            }
        }

    }

    private class AdapterFactory(private val facotryId: Int): () -> SelectableNameAdapter {

        /**
         * Ids 0 and 1 both build a plain SelectableNameAdapter; any other id throws.
         */
        override operator fun invoke(): SelectableNameAdapter {
            return when(facotryId) {
                0 -> {
                    SelectableNameAdapter()
                }
                1 -> {
                    SelectableNameAdapter()
                }
                else -> {
                    throw NullPointerException()
                }
            }
        }

        companion object {
            val sizeAdapterFactory = AdapterFactory(sizeSize)
            val colorAdapterFactory = AdapterFactory(colorSize)
        }
    }


    private fun onDialogClick(view: View) {

        when(view.id) {

            R.id.rootView -> {
            }

            R.id.btn_cancel -> {
                // Dismisses only while the dialog exists and its root layout is visible.
                if (dialog != null && dialog?.findViewById<LinearLayout?>(R.id.rootView)
                        ?.visibility == View.VISIBLE) {
                    this.dismiss()
                }
            }
            R.id.btn_dec -> {
                quantity.apply {
                    value?.apply {
                        // Decrementing stops at 1.
                        if (this > 1) {
                            quantity.value = value?.minus(1)
                        }
                    }
                }
            }
            R.id.btn_add -> {
                rootView.findViewById<AppCompatEditText>(R.id.et_number).apply {
                    // Starts from the field's text, so a typed number counts; empty text counts as
                    // 1, so adding yields 2.
                    val value = if (text?.toString().isNullOrEmpty())
                        1
                    else
                        text.toString().toInt()
                    if (salesViewModel.product.value?.product?.quantity == null) {
                        quantity.value = value.plus(1)
                    } else {
                        // With stock 5, a field of 4 gives 5 in 1..5, so a toast shows and the
                        // value stays 4; a field of 3 gives 5 outside 1..4, so it becomes 4.
                        if (salesViewModel.product.value?.product?.quantity!! in 1..(value + 1)) {
                            Toast.makeText(context, "数量要小于库存了!", Toast.LENGTH_SHORT).show()
                        } else {
                            quantity.value = value.plus(1)
                        }
                    }
                }
            }
            R.id.btn_submit -> {
                submitOrder()
            }

        }
    }

}
