/*
 * Records defective goods coming back into stock. The user finds a product section by search or QR
 * scan, picks a color and size, enters a quantity and submits. onViewCreated hands each widget
 * event to a handler object that receives this fragment, and it observes the section list from
 * StockViewModel. It also starts two norm loads, whose results go to list binders. The @JvmField
 * fields are plain public fields that code outside the class can read and write.
 * buildRejectsGoodsInfoReq turns the filled form into a request, or shows a hint and gives null.
 */
package com.fennovo.fish.sharkapp.views.main.stock

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import app.data.session.UserInfoStore
import app.stock.handlers.DefectiveReturnActionListener
import app.stock.handlers.DefectiveReturnColorPickerListener
import app.stock.handlers.DefectiveReturnSizePickerListener
import app.stock.handlers.DefectiveSearchListener
import app.stock.handlers.DefectiveSectionObserver
import app.stock.handlers.QrScanAction
import app.ui.fragment.StatusBarFragment
import app.util.clickWithTrigger
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq
import com.fennovo.fish.sharkapp.models.resps.SectionResp
import com.fennovo.fish.sharkapp.models.resps.StandardResp
import app.achieve.viewmodels.StockViewModel
import kotlinx.android.synthetic.main.fragment_goods_return.*
import unnamed.DefectiveReturnListBinder

class DefectiveReturnFragment : StatusBarFragment() {

    /**
     * The ViewModel is scoped to this fragment, so it survives view recreation but not removal of
     * the fragment.
     */
    private val viewModelLazy = lazy { ViewModelProvider(this@DefectiveReturnFragment)[StockViewModel::class.java] }
    val stockViewModel by viewModelLazy
    /**
     * secondaryItems and standardItems start null and are never filled by code in this class.
     */
    @JvmField
    var secondaryItems: ArrayList<StandardResp>? = null
    @JvmField
    var standardItems: ArrayList<StandardResp>? = null
    /**
     * Supplies productId when the request is built. If no section was selected, productId is null.
     */
    @JvmField
    var selectedSection: SectionResp? = null

    // Validates the form; shows a hint and returns null when a field is missing
    fun buildRejectsGoodsInfoReq(): RejectsGoodsInfoReq? {
        // The fields are checked in a fixed order, and only the first empty one is reported. For
        // example, with section and color filled but size empty, the hint is the size prompt even
        // if quantity is also empty.
        val message = when {
            et_section.text.isNullOrEmpty() -> "请输入款号"
            tv_color.text.isNullOrEmpty() -> "请选择颜色"
            tv_size.text.isNullOrEmpty() -> "请选择尺码"
            et_number.text.isNullOrEmpty() -> "请输入数量"
            else -> {
                // The else branch returns directly, so only the missing-field cases reach the
                // toast below.
                val baseInfo = UserInfoStore.loadBaseInfo(requireContext())
                val req = RejectsGoodsInfoReq()
                req.storeId = baseInfo.storeId
                req.companyId = baseInfo.companyId
                req.employeeId = baseInfo.id
                // The color and size views must carry Int tags by this point, or the casts throw.
                req.colorId = tv_color.tag as Int
                req.colorName = tv_color.text.toString()
                req.sizeId = tv_size.tag as Int
                req.sizeName = tv_size.text.toString()
                req.productId = selectedSection?.id
                // The quantity text must parse as an Int, or toInt throws.
                req.productNum = et_number.text.toString().toInt()
                return req
            }
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_goods_return, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        topBar.topBar.addLeftImageButton(R.drawable.btn_back_black, R.id.topBarBack).clickWithTrigger {
            view.findNavController().popBackStack()
        }
        topBar.setTitle("次品入库")

        // The user search row is hidden because this screen only searches by section.
        userSearchLayout.visibility = View.GONE
        sectionSearchLayout.setOnSearchListener(DefectiveSearchListener(this@DefectiveReturnFragment))
        sectionSearchLayout.setOnScanListener(QrScanAction(this@DefectiveReturnFragment) as (View) -> Unit)
        btn_submit.setOnClickListener(DefectiveReturnActionListener(this@DefectiveReturnFragment))
        tv_color.setOnClickListener(DefectiveReturnColorPickerListener(this@DefectiveReturnFragment))
        tv_size.setOnClickListener(DefectiveReturnSizePickerListener(this@DefectiveReturnFragment))
        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even though
        // the ViewModel lives on.
        stockViewModel.sectionList.observe(viewLifecycleOwner, DefectiveSectionObserver<Any>(this@DefectiveReturnFragment))

        // Two norm requests, with 2 and 3, are each paired with a binder built with index 0 or 1
        // and this fragment.
        stockViewModel.norm(view.context, 2, DefectiveReturnListBinder(0, this@DefectiveReturnFragment) as (Int, ArrayList<StandardResp>?) -> Unit)
        stockViewModel.norm(view.context, 3, DefectiveReturnListBinder(1, this@DefectiveReturnFragment) as (Int, ArrayList<StandardResp>?) -> Unit)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 103 is handled. A null intent leaves the search text as it was, and a
        // missing productSn clears it.
        if (requestCode == 103) {
            if (data != null) {
                sectionSearchLayout.setText(data.getStringExtra("productSn") ?: "")
            }
        }
    }

    override fun isLightStatusBar() = true

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
