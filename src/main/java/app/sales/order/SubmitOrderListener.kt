/*
 * Handles the submit-order click by logging the pending order request as JSON, then stopping with
 * a toast when no client is selected. Otherwise it asks for confirmation. On confirm it fills the
 * shared order request from the fragment's selection and view, passes it to the view model, and
 * sends the view model's callback result to OrderResultNavLambda.
 */
package app.sales.order

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.fennovo.fish.sharkapp.R
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment
import app.util.confirm

class SubmitOrderListener(private val salesFragment: SalesFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        Log.d(
            "taoyuLog -- ${SalesFragment::class.java.simpleName}",
            "提交订单: ${com.google.gson.Gson().toJson(salesFragment.orderReq)}"
        )
        // Without a selected client nothing is sent and no confirmation dialog appears.
        salesFragment.selectedClient.value ?: let {
            Toast.makeText(view.context, "请选择顾客", Toast.LENGTH_SHORT)
                .run { show() }
            return
        }
        salesFragment.confirm("确认提交？") {
            if (it) {
                // The id is converted to Long and is null if the selection was cleared before
                // confirming.
                salesFragment.orderReq.customerId = salesFragment.selectedClient.value?.id?.toLong()
                val tvClientLevel = salesFragment.requireView()
                    .findViewById<TextView>(R.id.tv_client_level)
                // The client-level view's tag must already hold an Int, or this cast throws.
                salesFragment.orderReq.priceLevel = tvClientLevel.tag as Int
                // The placed order goes to the order result screen.
                salesFragment.salesViewModel.order(view.context, salesFragment.orderReq) { OrderResultNavLambda(salesFragment).invoke(it) }//下单
            }
        }
    }

}
