/*
 * Sales-screen ViewModel that sends order, printer and product requests through services built
 * from ApiClient.getInstance() on every call. Editing, cancelling, fetching, submitting, paying
 * for and printing orders hand their results to the caller's block and show Toast messages through
 * the given Context. Printer, order-list and product queries instead publish into the printers,
 * orderList and product LiveData for observers. The two list queries first read companyId and
 * storeId from UserInfoStore.loadBaseInfo, so they depend on stored base info being available.
 */
package app.achieve.viewmodels

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.GoodsApi
import app.network.api.OrderApi
import app.network.api.StoreApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.reqs.OmsOrderPayReq
import com.fennovo.fish.sharkapp.models.reqs.OrderReq
import com.fennovo.fish.sharkapp.models.resps.BillingOrderResp
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp
import com.fennovo.fish.sharkapp.models.resps.PrinterResp
import com.fennovo.fish.sharkapp.models.resps.ProductResp
import kotlinx.coroutines.launch

/**
 * Every request runs in viewModelScope, so it is cancelled when the ViewModel is cleared. On any
 * exception the stack trace is printed and, except when submitting an order, the callback is never
 * invoked.
 */
class SalesViewModel : ViewModel() {
    /**
     * Set only by productById; a response with null data sets it to null.
     */
    val product by lazy { MutableLiveData<ProductResp>() }
    /**
     * Set only by orderList to the records of its single page; a response with null data clears it
     * to null rather than keeping the previous list.
     */
    val orderList by lazy { MutableLiveData<ArrayList<BillingOrderResp>>() }
    /**
     * Set only by getPrinters; like orderList, null response data replaces any earlier list with
     * null.
     */
    val printers by lazy { MutableLiveData<ArrayList<PrinterResp>>() }

    /**
     * 修改订单
     */
    fun editOrder(context: Context, req: OrderReq, block: (OrderResultResp?) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = ApiClient.getInstance().create(OrderApi::class.java)
                    .editOrder(req)
                // The block gets resp.data before the toast and whether or not the edit succeeded,
                // so the caller must handle null data itself; the toast always shows the server
                // message.
                block.invoke(resp.data)
                Toast.makeText(context, resp.msg, Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 作废订单
     */
    fun invalid(context: Context, orderId: Long, block: (Boolean) -> Unit) {

        viewModelScope.launch {
            try {
                ApiClient.getInstance().create(OrderApi::class.java).cancelOrder(orderId).apply {
                    // The callback gets only the success flag, and the toast shows the server
                    // message for both outcomes.
                    block.invoke(isSuccess)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(context: Context, orderId: Long, block: (OrderResultResp?) -> Unit) {

        viewModelScope.launch {
            try {
                ApiClient.getInstance().create(OrderApi::class.java).getOrderDetail(orderId).apply {
                    // Only a failed response raises a toast; the block is still called afterwards,
                    // with data that may be null.
                    if (!isSuccess) {
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                    }
                    block.invoke(data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * 提交订单
     */
    fun order(context: Context, req: OrderReq, block: (OrderResultResp?) -> Unit) {

        viewModelScope.launch {
            try {
                ApiClient.getInstance().create(OrderApi::class.java).addOrder(req).apply {
                    // Success is not checked here, so the caller decides from data whether the
                    // order was placed.
                    block.invoke(data)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Unlike the other callbacks, this one also fires on an exception, with null, so a
                // caller waiting on the submit always hears back once.
                block.invoke(null)
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
            }
        }


    }

    /**
     * 加载打印机
     */
    fun getPrinters(context: Context, type: Int) {
        viewModelScope.launch {
            try {
                val resp = UserInfoStore.loadBaseInfo(context)
                val companyId = resp.companyId
                val storeId = resp.storeId

                // Published records come from this one response only; printers not returned in it
                // are never loaded.
                ApiClient.getInstance().create(StoreApi::class.java)
                    .queryPrinters(companyId, storeId, type, 1, 1, 200).apply {
                        printers.value = data?.records
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }


    /**
     * 查询订单
     */
    fun orderList(
        context: Context,
        state: String,
        auditState: String,
        keyWords: String
    ) {

        viewModelScope.launch {
            try {
                //获取用户基本信息
                val resp = UserInfoStore.loadBaseInfo(context)

                // The caller's state, auditState and keyWords are sent as given, with no dropping
                // of empty values.
                val params = mutableMapOf(
                    "companyId" to resp.companyId,
                    "storeId" to resp.storeId,
                    "state" to state,
                    "auditState" to auditState,
                    "keyWords" to keyWords
                )

                // Only page 1 with pageSize 200 is requested, so orders beyond the first 200
                // matches are never loaded into orderList.
                ApiClient.getInstance().create(OrderApi::class.java).queryOrders(params, pageNum = 1, pageSize = 200).apply {
                    orderList.value = data?.records
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * 确认支付
     */
    fun payOrder(context: Context, req: OmsOrderPayReq, block: (Long?) -> Unit) {
        viewModelScope.launch {
            try {
                val resp = ApiClient.getInstance().create(OrderApi::class.java).payOrder(req)

                // The block runs only on success, with the id nested under data.omsOrder, which
                // can still be null; on failure the caller gets only the toast.
                if (resp.isSuccess) {
                    block.invoke(resp.data?.omsOrder?.id)
                }

                // Success shows a fixed message, failure the server's message; an exception below
                // gets a generic failure toast but no callback.
                Toast.makeText(context, if (resp.isSuccess) "操作成功" else resp.msg, Toast.LENGTH_SHORT)
                    .show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, "操作失败", Toast.LENGTH_SHORT).show()
            }
        }
    }


    /**
     * 打印
     */
    fun printOrder(
        context: Context,
        orderId: Long,
        type: Int,
        count: Int,
        block: (Boolean) -> Unit
    ) {

        viewModelScope.launch {
            try {
                ApiClient.getInstance().create(OrderApi::class.java).printOrder(orderId, type, count)
                    .apply {
                        // The toast uses fixed text and ignores the server message, and it is
                        // shown before the block receives the same success flag.
                        Toast.makeText(
                            context,
                            if (isSuccess) "打印成功" else "打印失败", Toast.LENGTH_SHORT
                        ).show()
                        block.invoke(isSuccess)
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }


    /**
     * 商品查询
     */
    fun productById(productId: Long) {
        viewModelScope.launch {
            try {
                ApiClient.getInstance().create(GoodsApi::class.java).getProductById(productId, 1, 1)
                    .apply {
                        // The product from the response is published as is, including null.
                        product.value = data
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

}
