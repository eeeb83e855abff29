package app.sales.order

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.achieve.viewmodels.SalesViewModel
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment
import ext.dialog.lazyConfirm

class SubmitOrderListener(private val salesFragment: SalesFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        Log.d(
            "taoyuLog -- ${SalesFragment::class.java.simpleName}",
            "提交订单: ${b.f.c.k().a(salesFragment.orderReq)}"
        )
        // With no client chosen, a toast asks for one and the click ends here, so the confirm
        // dialog never opens.
        salesFragment.clientLiveData.value ?: let {
            Toast.makeText(view.context, "请选择顾客", Toast.LENGTH_SHORT)
                .run { show() }
            return
        }
        salesFragment.lazyConfirm("确认提交？") {
            if (it) {
                // Read inside the confirm callback, so the client current at confirmation is used.
                salesFragment.orderReq.customerId = salesFragment.clientLiveData.value?.id
                val tvClientLevel = salesFragment.requireView()
                    .findViewById<TextView>(R.id.tv_client_level)
                // The view's tag must already hold an Int, or this cast throws.
                salesFragment.orderReq.priceLevel = tvClientLevel.tag as Int
                // The callback's value is a Long order id, passed to the order screen under
                // BUNDLE_KEY_ORDER_ID.
                salesFragment.salesViewModel.createOrder(view.context, salesFragment.orderReq){//下单
                    val bundle = Bundle().apply {
                        putLong(SalesViewModel.BUNDLE_KEY_ORDER_ID, it)
                    }
                    salesFragment.findNavController().navigate(
                        R.id.action_saleFragment_to_orderFragment, bundle
                    )
                }
            }
        }
    }

}
