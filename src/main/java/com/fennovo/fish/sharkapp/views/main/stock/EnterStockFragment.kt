/*
 * Screen for entering goods into stock, with a top bar, a list of stock items, a category picker,
 * a picture chooser, a purchase price field and a submit button. On the first view creation it
 * asks the fragment-scoped view model for three spec lists, the store price ratios and a section.
 * Submitting validates the adapter's items and sets each item's price in cents from the purchase
 * field. It then starts one image upload per item through UploadImageAction. Picture, image and
 * scan results return through onActivityResult with request codes 102, 103 and 104.
 */
package com.fennovo.fish.sharkapp.views.main.stock

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.fennovo.fish.sharkapp.R
import app.ids.ViewIds
import app.ui.fragment.StatusBarFragment
import app.data.session.UserInfoStore
import app.util.clickWithTrigger
import app.util.confirm
import app.stock.handlers.CategoryPickListener
import app.stock.handlers.PictureSelectAction
import app.stock.handlers.QuantityInputWatcher
import app.stock.handlers.SectionExistsObserver
import app.stock.handlers.StockItemAdapter
import app.stock.handlers.StockOptionAction
import app.stock.handlers.TextSetAction
import app.stock.handlers.UploadImageAction
import com.fennovo.fish.sharkapp.libs.widgets.PicChooserLayout
import com.fennovo.fish.sharkapp.models.reqs.GoodsInfoReq
import com.fennovo.fish.sharkapp.models.reqs.StorageItem
import com.fennovo.fish.sharkapp.models.FileModel
import com.fennovo.fish.sharkapp.models.resps.StandardResp
import app.achieve.viewmodels.StockViewModel
import com.wildma.pictureselector.PictureBean
import unnamed.EnterStockClickListener
import unnamed.EnterStockListSetter

class EnterStockFragment : StatusBarFragment() {
    /**
     * Scoped to this fragment rather than its view, so loaded data and the initialized guard
     * outlive a recreated view.
     */
    val stockViewModel: StockViewModel by lazy {
        ViewModelProvider(this).get(StockViewModel::class.java)
    }
    val goodsAdapter: StockItemAdapter by lazy {
        StockItemAdapter()
    }
    /**
     * Adapter row whose picture is being chosen; -1 means none, and result 103 is then ignored.
     */
    @JvmField
    var selectedPosition = -1
    /** Image uploads answered for the goods being submitted. */
    @JvmField
    var uploadsAnswered = 0
    /**
     * Built on first use from the context current at that moment.
     */
    val loadingDialog: QMUITipDialog by lazy {
        QMUITipDialog.Builder(context)
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord("请稍候")
            .create()
    }
    @JvmField
    var standardList1: ArrayList<StandardResp>? = null
    @JvmField
    var standardList2: ArrayList<StandardResp>? = null
    @JvmField
    var standardList3: ArrayList<StandardResp>? = null

    override fun isLightStatusBar(): Boolean {
        return true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_enter_stock, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back pops the navigation stack instead of finishing the activity.
        requireView().findViewById<QMUITopBarLayout>(ViewIds.topBar).run {
            topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
                Navigation.findNavController(view).popBackStack()
            }
            setTitle("商品入库")
        }

        // The loads run only while initialized is false and then set it to true, so a recreated
        // view on the same fragment does not request them again.
        if (!initialized) {
            // Spec levels 1, 2 and 3 each get a setter built with index 0, 1 and 2 respectively
            // and this fragment.
            stockViewModel.norm(view.context, 1, EnterStockListSetter(0, this) as (Int, ArrayList<StandardResp>?) -> Unit)
            stockViewModel.norm(view.context, 2, EnterStockListSetter(1, this) as (Int, ArrayList<StandardResp>?) -> Unit)
            stockViewModel.norm(view.context, 3, EnterStockListSetter(2, this) as (Int, ArrayList<StandardResp>?) -> Unit)

            stockViewModel.findStorePriceRatio(view.context)

            stockViewModel.generateSection(view.context, TextSetAction(this) as (String) -> Unit)

            initialized = true
        }

        // Shows the plain label text until a price is known.
        updatePriceLabels(-1)

        requireView().findViewById<RecyclerView>(ViewIds.recyclerView).run {
            layoutManager = LinearLayoutManager(view.context)
            adapter = goodsAdapter
        }
        goodsAdapter.run {
            // The list starts with one blank StorageItem at the top.
            addItem(0, StorageItem())
            childClickListener = StockOptionAction(this@EnterStockFragment)
        }

        // Bound to viewLifecycleOwner, so the observer is dropped with the view and registered
        // again on each view creation.
        stockViewModel.sectionList.observe(viewLifecycleOwner, SectionExistsObserver<Any>(this))

        //监听扫码
        requireView().findViewById<AppCompatImageButton>(ViewIds.btn_scan).setOnClickListener(EnterStockClickListener(0, this))

        //选择分类
        requireView().findViewById<TextView>(ViewIds.tv_category).setOnClickListener(CategoryPickListener(this))

        //添加货品图片
        requireView().findViewById<PicChooserLayout>(ViewIds.pictureChooser).setOnAddButtonClickListener(PictureSelectAction(this) as (Int) -> Unit)

        //config listeners
        requireView().findViewById<AppCompatEditText>(ViewIds.et_price_purchase).addTextChangedListener(QuantityInputWatcher(this))

        //submission
        requireView().findViewById<Button>(ViewIds.btn_submit).setOnClickListener(EnterStockClickListener(1, this))
    }

    /**
     * With -1, every label is reset to its name alone. Otherwise each label gets its name, a line
     * break and fixedPrice times the matching store ratio, truncated by toInt. For example, ratio
     * 1.5 and price 99 give 148.5, shown as 148.
     */
    fun updatePriceLabels(fixedPrice: Int) {
        if (fixedPrice == -1) {
            requireView().findViewById<TextView>(ViewIds.tv_price_wholesale).text = "批发价"
            requireView().findViewById<TextView>(ViewIds.tv_price_regular).text = "老客价"
            requireView().findViewById<TextView>(ViewIds.tv_price_big).text = "大客价"
            requireView().findViewById<TextView>(ViewIds.tv_price_package).text = "打包价"
            requireView().findViewById<TextView>(ViewIds.tv_price_retail).text = "零售价"
            return
        }
        // Leaves the labels as they are if no store price ratios have arrived yet.
        val storePriceResp = stockViewModel.storePriceResp.value ?: return

        requireView().findViewById<TextView>(ViewIds.tv_price_wholesale).run {
            text = StringBuilder("批发价\n")
            .append((storePriceResp.wholesalePriceRatio * fixedPrice).toInt())
            .toString()
        }
        requireView().findViewById<TextView>(ViewIds.tv_price_regular).run {
            text = StringBuilder("老客价\n")
            .append((storePriceResp.oldCustomerPriceRatio * fixedPrice).toInt())
            .toString()
        }
        requireView().findViewById<TextView>(ViewIds.tv_price_big).run {
            text = StringBuilder("大客价\n")
                    .append((storePriceResp.bigCustomerPriceRatio * fixedPrice).toInt())
                    .toString()
        }
        requireView().findViewById<TextView>(ViewIds.tv_price_package).run {
            text = StringBuilder("打包价\n")
            .append((storePriceResp.packPriceRatio * fixedPrice).toInt())
            .toString()
        }
        requireView().findViewById<TextView>(ViewIds.tv_price_retail).run {
            text = StringBuilder("零售价\n")
            .append((storePriceResp.retailPriceRatio * fixedPrice).toInt())
            .toString()
        }
    }

    /**
     * Company, store and employee ids come from the stored base info and are widened to Long.
     */
    fun buildGoodsInfoReq(): GoodsInfoReq {
        val baseInfo = UserInfoStore.loadBaseInfo(requireContext())

        return GoodsInfoReq().also {
            it.companyId = baseInfo.companyId.toLong()
            it.storeId = baseInfo.storeId.toLong()
            it.employeeId = baseInfo.id.toLong()

            it.productSn = requireView().findViewById<AppCompatEditText>(ViewIds.et_goods_number).text.toString()
            // Requires the category view's tag to hold an Int, which only happens once a category
            // has been picked; otherwise the cast throws.
            it.categoryId = requireView().findViewById<TextView>(ViewIds.tv_category).tag as Int
            it.categoryName = requireView().findViewById<TextView>(ViewIds.tv_category).text.toString()
            it.brandName = requireView().findViewById<AppCompatEditText>(ViewIds.et_brand).text.toString()
            it.remark = requireView().findViewById<AppCompatEditText>(ViewIds.et_remark).text.toString()
        }
    }

    /**
     * The loading dialog is shown before validation. It is dismissed here only when no item
     * passes.
     */
    fun submitGoods() {
        loadingDialog.show()

        val itemList = goodsAdapter.validateItems(requireContext())
        Log.d("devLog -- ${EnterStockFragment::class.java.simpleName}", "submit: 商品数：${itemList.size}")
        if (itemList.isNotEmpty()) {
            // Reset before any upload starts, so answers from an earlier submission are not
            // counted.
            uploadsAnswered = 0
            itemList.withIndex().forEach {
                // The same purchase field is read for every item, so all items get the same price.
                val purchasePrice = requireView().findViewById<AppCompatEditText>(ViewIds.et_price_purchase).text.toString()
                var cents = 0L
                try {
                    // Converts yuan text to cents through Float, truncating. For example, "12.5"
                    // gives 1250. Empty or unparsable text leaves 0, because the exception is
                    // swallowed.
                    if (purchasePrice.isNotEmpty()) cents = (purchasePrice.toFloat() * 100).toLong()
                } catch (e: java.lang.Exception) {}
                it.value.price = cents
                // An item without a local picture uploads with an empty path. Each callback gets
                // the indexed item, this fragment and the whole list.
                stockViewModel.uploadProductImg(requireContext(), it.value.localPath ?: "", UploadImageAction(it, this, itemList) as (ArrayList<FileModel>?) -> Unit)
            }
        } else {
            loadingDialog.dismiss()
        }
    }

    /**
     * Submits again only when the dialog answer is exactly true; any other answer does nothing.
     */
    fun showDuplicateConfirm() {
        confirm("当前提交的商品款号已存在相同，是否继续提交？") {
            if (it == true) submitGoods()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result carries no data and is ignored for every request code.
        if (data == null) return

        when (requestCode) {
            //货品照片
            102 -> {
                // The cast requires the result to carry a PictureBean under "picture_result"; a
                // missing extra makes it throw.
                val result = data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
                requireView().findViewById<PicChooserLayout>(ViewIds.pictureChooser).addPicture(result)
            }
            //图片选择
            103 -> {
                val result = data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
                //存储当前图片
                if (selectedPosition != -1) {
                    // Stops if the adapter has no item at the selected position. Otherwise the
                    // path is stored and the row is replaced so it redraws.
                    val currentItem = goodsAdapter.getItem(selectedPosition) as StorageItem? ?: return
                    currentItem.localPath = result.path
                    goodsAdapter.replaceItem(selectedPosition, currentItem)
                }
            }
            104 -> {
                // The scanned code is written into the goods number field, which buildGoodsInfoReq
                // later reads as productSn.
                val number = data.getStringExtra("productSn")
                requireView().findViewById<AppCompatEditText>(ViewIds.et_goods_number).setText(number)
            }
        }
    }

    /**
     * Returns null once the view has been destroyed, instead of throwing like requireView.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
