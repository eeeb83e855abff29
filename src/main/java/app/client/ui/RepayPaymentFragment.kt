/*
 * Payment and repayment form shown as a child of RepayFragment, with one instance per pay method
 * set by the type and position arguments. Type 0 is a repayment form with only a real amount and a
 * voucher picture. Any other type shows the order price from the parent's payReq, a rounded-down
 * price and a real amount. The companion holds the steps as static functions that take the
 * fragment: checks and confirmation (confirmPayment), voucher upload (parse), sending (payOrder,
 * submitRepayment) and the print offer (askPrint). The fragment owns the view models, loading
 * dialog and zeroPriceEnabled flag these steps read.
 */
package app.client.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.achieve.viewmodels.SalesViewModel
import app.achieve.viewmodels.UploadViewModel
import app.dialogs.PrinterDialog
import app.util.UiHelpers
import app.util.confirm
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.fennovo.fish.sharkapp.views.main.client.RepayFragment
import com.fennovo.fish.sharkapp.models.FileModel
import com.wildma.pictureselector.PictureBean
import unnamed.ItemActionClickListener
import kotlinx.android.synthetic.main.layout_repay_type.*

class RepayPaymentFragment : Fragment() {

    companion object {
        /**
         * Indexed by position and by payType in the confirm texts; index 3 is cash, which the
         * prefill in onViewCreated skips.
         */
        val payTypes = arrayOf("支付宝", "微信", "银行卡", "现金")


        /**
         * type picks the mode in onViewCreated (0 or anything else); position indexes payTypes, so
         * it must be 0 to 3.
         */
        fun newInstance(type: Int, position: Int): Fragment = RepayPaymentFragment().apply {
            arguments = bundleOf(
                "type" to type,
                "position" to position
            )
        }

        @JvmStatic
        fun payOrder(fragment: RepayPaymentFragment, type: Int, url: String?) {
            // The request is left alone when the parent has no payReq. Amounts are yuan text
            // turned into cents, so "12.5" becomes 1250, and empty or unparsable text becomes 0.
            fragment.parent.payReq?.let { req ->
                val realPrice = fragment.et_price_real.text.toString()
                req.setPaidAmount(
                    try {
                        if (realPrice.isNotEmpty()) (realPrice.toFloat() * 100).toLong() else 0L
                    } catch (e: Exception) {
                        0L
                    }
                )
                // 抹零后按抹零金额支付
                val price = if (fragment.zeroPriceEnabled) {
                    // This field holds the order price rounded down to whole tens of yuan (see
                    // onViewCreated).
                    fragment.et_price_zero.text.toString()
                } else {
                    fragment.et_price.text.toString()
                }
                req.setPayAmount(
                    try {
                        if (price.isNotEmpty()) (price.toFloat() * 100).toLong() else 0L
                    } catch (e: Exception) {
                        0L
                    }
                )
                req.setPayImg(url)
                req.setPayType(type)
            }
            // Sends only when payReq exists, passing the filled request with an OverdraftCallback
            // for this fragment.
            fragment.parent.payReq?.let { req ->
                fragment.salesViewModel.payOrder(fragment.requireContext(), req, OverdraftCallback(fragment))
            }
        }

        @JvmStatic
        fun submitRepayment(fragment: RepayPaymentFragment, type: Int, url: String?) {
            // Needs the parent's client. The real amount is read as whole yuan and scaled to
            // cents, so "30" gives 3000.
            fragment.parent.client?.also { client ->
                fragment.parent.clientViewModel.repay(
                    fragment.requireContext(), client.getId(), client.getReturnAmount()!!,
                    100 * fragment.et_price_real.text.toString().toLong(),
                    type,
                    url, SubmitCallback(fragment, type, url)
                )
            }

        }

        @JvmStatic
        fun confirmPayment(fragment: RepayPaymentFragment, payType: Int) {

            // The amount is checked before the voucher; a failed check shows a toast and stops
            // before any dialog.
            if (fragment.et_price_real.text.isNullOrEmpty()) {
                Toast.makeText(fragment.context, "请输入还款金额", Toast.LENGTH_SHORT).show()
                return
            }

            if (fragment.pictureChooser.pictures.isEmpty()) {
                Toast.makeText(fragment.context, "请上传支付凭证", Toast.LENGTH_SHORT).show()
                return
            }

            // 获取金额信息
            val realPrice = fragment.et_price_real.text.toString().toInt()

            // payType picks the label, and the answer goes to PicturesUploadCallback with the same
            // payType.
            fragment.confirm("是否已使用【${payTypes[payType]}】支付，实付${realPrice}元", "支付确认", callback = PicturesUploadCallback(fragment, payType))
        }

        @JvmStatic
        fun askPrint(fragment: RepayPaymentFragment, id: Long?) {
            // Only a positive id leads to the print question; a null or non-positive id leaves the
            // form as it is.
            if (id!=null && id>0) {
                // Yes opens the printer picker for this order; no sends the parent home.
                fragment.confirm("支付成功，是否打印订单？") { b ->
                    if (b as Boolean) {
                        fragment.showPrinterDialog(id)
                    } else {
                        fragment.parent.navigateHome()
                    }
                    Unit
                }
                // This is on the same path that calls confirm, so the form is cleared whichever
                // answer is given.
                fragment.resetForm()


            }
        }

        /**
         * Shows the loading dialog and uploads the first chosen picture; observer gets the
         * resulting file list.
         */
        @JvmStatic
        fun parse(fragment: RepayPaymentFragment, observer: Observer<ArrayList<FileModel>>) {
            // 上传图片
            fragment.loadingDialog.show()
            // One observer at a time, told only of this upload (LiveData hands a new observer the last value).
            val uploaded = fragment.uploadViewModel.uploadedImages
            uploaded.removeObservers(fragment.viewLifecycleOwner)
            val last = uploaded.value
            // Compared by reference, so a newly posted list that equals the old one still gets
            // through.
            uploaded.observe(fragment.viewLifecycleOwner, Observer { if (it !== last) observer.onChanged(it) })
            fragment.uploadViewModel.uploadImage(
                fragment.requireContext(),
                ToastErrorCallback(fragment),
                fragment.pictureChooser.pictures[0]
            )
        }

    }

    // Cast on first use, so first access throws unless this fragment is a child of RepayFragment.
    val parent: RepayFragment by lazy { getParentFragment() as RepayFragment }
    // Scoped to this fragment; repayment and store pay info use the parent's clientViewModel
    // instead.
    val salesViewModel by lazy {
        ViewModelProvider(this)[SalesViewModel::class.java]
    }
    val uploadViewModel by lazy {
        ViewModelProvider(this)[UploadViewModel::class.java]
    }
    val loadingDialog by lazy {
        UiHelpers.buildTip(
            QMUITipDialog.Builder(context),
            1,
            "请稍候"
        )
    }

    @JvmField
    var zeroPriceEnabled = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is set up, not even the click listeners.
        arguments?.let {
            val payType = it.getInt("type", 0)
            val position = it.getInt("position", 0)

            tv_type.text = payTypes[position]
            when (payType) {
                // Repayment mode: the order price rows and the pay-now button are hidden, and only
                // btn_pay acts, with action 0.
                0 -> {
                    et_price.isEnabled = false
                    cl_order_price.visibility = View.GONE
                    cl_order_zero_price.visibility = View.GONE
                    btn_pay_now.visibility = View.GONE
                    btn_pay.setOnClickListener(ItemActionClickListener(0, position, this))
                }
                else -> {
                    cl_order_zero_price.visibility = View.GONE
                    btn_pay_now.visibility = View.GONE
                    et_price.isEnabled = false
                    et_price_zero.isEnabled = false
                    btn_pay.text = "确认支付"
                    btn_zero.setOnClickListener(ZeroPriceToggleListener(this))
                    // 设置默认价格，现金支付不预填实付金额
                    parent.payReq?.let { req ->
                        et_price.setText((((req.getOrderPrice() ?: 0L) / 100).toString()))
                        if (position != 3) {
                            et_price_real.setText(((req.getOrderPrice() ?: 0L) / 100).toString())
                        }
                        // Rounds down to whole tens of yuan: 12345 / 1000 * 1000 = 12000 cents,
                        // then / 100 gives "120".
                        et_price_zero.setText((((req.getOrderPrice() ?: 0L) / 1000 * 1000) / 100).toString())
                    }
                    // btn_pay gets action 1 and btn_pay_now action 2, though btn_pay_now is hidden
                    // in both modes.
                    btn_pay.setOnClickListener(ItemActionClickListener(1, position, this))
                    btn_pay_now.setOnClickListener(ItemActionClickListener(2, position, this))
                }
            }
            // Tied to the view lifecycle, so the observer goes away with the view; it gets this
            // form's position.
            parent.clientViewModel.storePayInfo.observe(
                viewLifecycleOwner,
                StorePayObserver(this, position)
            )
            // One voucher only, which matches parse uploading pictures[0].
            pictureChooser.setMaxPictureCount(1)
            pictureChooser.setOnAddButtonClickListener(PictureSelectLauncher(this))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(com.fennovo.fish.sharkapp.R.layout.layout_repay_type, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // et_price is kept, so the prefilled order price stays for another try.
    fun resetForm() {
        et_price_zero.setText("")
        et_price_real.setText("")
        pictureChooser.clearPictures()
    }

    fun confirmPaymentDialog(payType: Int) {
        // 获取金额信息
        if (et_price_real.text.isNullOrEmpty()) {
            Toast.makeText(context, "请输入实付金额", Toast.LENGTH_SHORT).show()
            return
        }
        // Both fields must hold whole numbers for toInt. The text shows the difference price -
        // realPrice, so 120 and 100 give 20.
        val price = et_price.text.toString().toInt()
        val realPrice = et_price_real.text.toString().toInt()
        // Without a voucher the payment goes at once; with one it is uploaded first.
        confirm(
            """
                是否已使用【${payTypes[payType]}】支付订单，应付${price}元，实付${realPrice}元，差额${price - realPrice}元
            """.trimIndent(), "支付确认", callback = PicturePickCallback(this, payType)
        )
    }

    fun showPrinterDialog(orderId: Long) {
        val printerDialog = PrinterDialog.newInstance(0)
        // The handler keeps the dialog for its context and the order id for printing.
        printerDialog.setOnConfirm(PrinterSelectionHandler(printerDialog, this, orderId))
        // The child fragment manager ties the dialog to this fragment.
        printerDialog.show(childFragmentManager, "PrinterDialog")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 300 with data is handled, and the result code is not checked. The extra is
        // cast to PictureBean and added to the chooser, which holds at most one picture.
        if (requestCode == 300 && data != null) {
            val picture = data.getParcelableExtra<Parcelable>("picture_result") as PictureBean
            pictureChooser.addPicture(picture)
        }
    }

}
