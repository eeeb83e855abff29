/*
 * Runs inventory-related server calls for the UI on viewModelScope, each using a service interface
 * created from ApiClient and, in most methods, the company and store ids loaded from
 * UserInfoStore. Results reach callers in two ways: query methods write into the lazily created
 * MutableLiveData fields that screens observe, while write operations pass a success flag or
 * payload to a caller-supplied callback and often show a Toast. Each call launches its own
 * coroutine, so overlapping calls can finish in any order, and the last write to a LiveData wins.
 * Exceptions are caught inside each coroutine, and most handlers only print the stack trace, which
 * leaves the LiveData unchanged and skips the callback.
 */
package app.achieve.viewmodels

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.session.UserInfoStore
import app.network.api.CustomerApi
import app.network.api.GoodsApi
import app.network.api.OrderApi
import app.network.api.StoreApi
import app.network.api.UploadApi
import app.network.client.ApiClient
import com.fennovo.fish.sharkapp.models.FileModel
import com.fennovo.fish.sharkapp.models.reqs.CheckGoodsReq
import com.fennovo.fish.sharkapp.models.reqs.GoodsInfoReq
import com.fennovo.fish.sharkapp.models.reqs.OrderReq
import com.fennovo.fish.sharkapp.models.reqs.RejectsGoodsInfoReq
import com.fennovo.fish.sharkapp.models.resps.ClientResp
import com.fennovo.fish.sharkapp.models.resps.GoodsResp
import com.fennovo.fish.sharkapp.models.resps.JobResp
import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp
import com.fennovo.fish.sharkapp.models.resps.SectionResp
import com.fennovo.fish.sharkapp.models.resps.StandardResp
import com.fennovo.fish.sharkapp.models.resps.StorePriceResp
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class StockViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Holds the records from searchStock; it is replaced on every successful response, including
     * with null when the response has no data.
     */
    val stockManagerList: MutableLiveData<ArrayList<GoodsResp>?> by lazy {
        MutableLiveData<ArrayList<GoodsResp>?>()
    }

    /**
     * Holds the records from stockList(); this is separate from stockManagerList even though both
     * use the same storage-records query.
     */
    val stockList: MutableLiveData<ArrayList<GoodsResp>?> by lazy {
        MutableLiveData<ArrayList<GoodsResp>?>()
    }

    /**
     * Filled by clients() with at most the first page of matching customers.
     */
    val clientList: MutableLiveData<ArrayList<ClientResp>?> by lazy {
        MutableLiveData<ArrayList<ClientResp>?>()
    }

    /**
     * Filled by searchSection from queryProducts results.
     */
    val sectionList: MutableLiveData<ArrayList<SectionResp>?> by lazy {
        MutableLiveData<ArrayList<SectionResp>?>()
    }

    /**
     * Filled by stockSearch; whether the results cover one store or more depends on its scope
     * argument.
     */
    val stockSearchList: MutableLiveData<ArrayList<ProductGoodsResp>?> by lazy {
        MutableLiveData<ArrayList<ProductGoodsResp>?>()
    }

    /**
     * Filled by checkList with the spec records used for stock checking.
     */
    val stockCheckList: MutableLiveData<ArrayList<ProductGoodsResp>?> by lazy {
        MutableLiveData<ArrayList<ProductGoodsResp>?>()
    }

    /**
     * Filled by findStorePriceRatio, which queries by company id only.
     */
    val storePriceResp: MutableLiveData<StorePriceResp?> by lazy {
        MutableLiveData<StorePriceResp?>()
    }

    /**
     * Filled by obtainJobList; set to null when the request throws, but left unchanged when the
     * response has no data.
     */
    val jobList: MutableLiveData<ArrayList<JobResp>?> by lazy {
        MutableLiveData<ArrayList<JobResp>?>()
    }

    fun addRejectsStock(context: Context, rejectsGoodsInfoReq: RejectsGoodsInfoReq, block: (Boolean)->Unit) {
        viewModelScope.launch {
            try{
                // The callback receives false on a server-side failure, but it is not called at
                // all if the request throws. In that case only the exception message is shown.
                val response = ApiClient.getInstance().create(GoodsApi::class.java).addRejectsStock(rejectsGoodsInfoReq)
                block(response.isSuccess)
                // Showing a Toast directly here works because viewModelScope dispatches on the
                // main thread.
                Toast.makeText(context, if (response.isSuccess) "操作成功" else response.msg, Toast.LENGTH_SHORT).show()
            }catch (e:Exception) {
                e.printStackTrace()
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun getStoreQrCode(context: Context,block: (String?)->Unit) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val response = ApiClient.getInstance().create(StoreApi::class.java).getStoreQrCode(baseInfo.companyId, baseInfo.storeId)
                if (response.isSuccess) {
                    // A successful response with no data still calls the callback with null. A
                    // failed response shows only the server message and never calls the callback.
                    response.data?.let {
                        block(it.qrCodeImg)
                    } ?:block(null)
                }else{
                    Toast.makeText(context, response.msg, Toast.LENGTH_SHORT).show()
                }
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun addStocks(context: Context, goodsInfoResp: GoodsInfoReq, block: (Boolean)->Unit) {
        viewModelScope.launch {
            try{
                val response = ApiClient.getInstance().create(GoodsApi::class.java).addStock(goodsInfoResp)
                // The callback runs before the Toast, so a caller that finishes the screen inside
                // the callback still gets the message, because it uses the passed context.
                block(response.isSuccess)
                Toast.makeText(context, if (response.isSuccess) "操作成功" else response.msg, Toast.LENGTH_SHORT).show()
            }catch (e:Exception) {
                e.printStackTrace()
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun searchSection(sn: String) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                val response = ApiClient.getInstance().create(GoodsApi::class.java).queryProducts(baseInfo.companyId, baseInfo.storeId, sn, null, 1, 1, 5)
                // Null records are written through as well, so observers must handle a null list.
                sectionList.value = response.data?.records
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun checkList(
        context: Context,
        productSn : String,
        checkSortType : String?,
        quantitySortType : String?,
        replenishSortType : String?,
        colorId :String? = "",
        sizeId : String? = "",
        categoryId : String? = ""
    ) {
        viewModelScope.launch {
            try{

                val baseInfo = UserInfoStore.loadBaseInfo(context)

                // All keys go into the map even when their values are null. Color, size and
                // category default to empty strings, while the three sort types have no default
                // and may be null.
                val request = hashMapOf(
                    "companyId" to baseInfo.companyId,
                    "storeId" to baseInfo.storeId,
                    "colorId" to colorId,
                    "sizeId" to sizeId,
                    "categoryId" to categoryId,  //分类Id
                    "productSn" to productSn,  //货号条码
                    "checkSortType" to checkSortType,  //盘点时间排序
                    "quantitySortType" to quantitySortType,  //库存排序
                    "replenishSortType" to replenishSortType,  //状态排序
                )
                // Fixed paging and flag arguments are used here, so only one page of results is
                // ever loaded into stockCheckList.
                val response = ApiClient.getInstance().create(GoodsApi::class.java).queryProductSpecs(
                    request, null, 1, 200, 1
                )
                stockCheckList.value = response.data?.records
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun clients(keyword: String) {
        // Logging happens on the calling thread before the coroutine starts, so every call is
        // logged even if the request later fails.
        Log.d("appLog -- ${StockViewModel::class.java.simpleName}", "clients: $keyword")
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                // With pageNum 1 and pageSize 5, a keyword that matches twelve customers still
                // produces only five entries in clientList.
                val request = hashMapOf(
                        "companyId" to baseInfo.companyId,
                        "storeId" to baseInfo.storeId,
                        "keyWords" to keyword,  //关键字
                        "state" to 1,
                        "timeSortType" to 0,
                        "balanceSortType" to 1,
                        "pageNum" to 1,
                        "pageSize" to 5
                )
                val response = ApiClient.getInstance().create(CustomerApi::class.java).queryCustomerList(
                        params = request
                )
                clientList.value = response.data?.records
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun findStorePriceRatio(context: Context) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val response = ApiClient.getInstance().create(StoreApi::class.java).findPriceRatio(baseInfo.companyId)
                storePriceResp.value = response.data
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun generateSection(context: Context, block: (String)->Unit) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val response = ApiClient.getInstance().create(GoodsApi::class.java).getProductSn(baseInfo.storeId)
                // When either data or productSn is missing, the callback receives an empty string.
                // After a completed request the callback therefore never receives null, and the
                // caller must treat an empty string as no code.
                val code = response.data?.productSn ?: ""
                block(code)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The index is sent as standardId and also passed back to the callback. This lets a caller
     * that fires several of these requests at once tell which response belongs to which standard.
     */
    fun norm(context: Context, index: Int, block: (Int, ArrayList<StandardResp>?)->Unit) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val request = hashMapOf(
                    "companyId" to baseInfo.companyId,
                    "storeId" to baseInfo.storeId,
                    "standardId" to index
                )
                val response = ApiClient.getInstance().create(GoodsApi::class.java).queryStandardKeys(params = request, "", 1, "", "")
                block(index, response.data)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun returnOrder(context: Context, orderReq: OrderReq, block: (Boolean)->Unit) {
        viewModelScope.launch {
            try{
                // Unlike addRejectsStock and addStocks, an exception here shows no Toast, so the
                // user sees nothing and the callback is not called.
                val response = ApiClient.getInstance().create(OrderApi::class.java).returnOrder(orderReq)
                block(response.isSuccess)
                Toast.makeText(context, if (response.isSuccess) "操作成功" else response.msg, Toast.LENGTH_SHORT).show()
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stockSearch(context: Context, scope: Int, category: String?, color: String?, size: String?, productId: String) {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(context)
                val request = hashMapOf(
                    "companyId" to baseInfo.companyId,
                    "storeId" to if (scope == 0) baseInfo.storeId else "",
                    "categoryId" to category,//分类id 非必填
                    "colorId" to color,//颜色id 非必填
                    "sizeId" to size,//尺码 非必填
                    "productSn" to productId //关键字
                )
                val pageResponse = ApiClient.getInstance().create(GoodsApi::class.java).queryProductSpecsSorted(
                        request, null, 1, 200, 1, "", "", "", null)
                stockSearchList.value = pageResponse.data?.records
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun storageCheck(context: Context, checkGoodsReq: CheckGoodsReq, block: (Boolean)->Unit) {
        viewModelScope.launch {
            try{
                val response = ApiClient.getInstance().create(GoodsApi::class.java).storageCheck(checkGoodsReq)
                // Here the Toast is shown before the callback, which is the reverse of the order
                // used in the other write methods.
                Toast.makeText(context, if (response.isSuccess) "操作成功" else response.msg, Toast.LENGTH_SHORT).show()
                block(response.isSuccess)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun storagePermission(block: (Boolean?)->Unit) {
        viewModelScope.launch {
            try{
                val response = ApiClient.getInstance().create(GoodsApi::class.java).judgePerKeyPermission("ProductCheck")
                // The callback receives response.data as it is, so a missing value arrives as null
                // rather than false.
                block(response.data)
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }

    fun uploadProductImg(context: Context, path: String, block: (ArrayList<FileModel>?) -> Unit) {
        viewModelScope.launch {
            try {
                // The inner try covers only choosing and recompressing the file. Any failure there
                // sets file to null, so the upload and the callback are both skipped, while
                // failures during the upload reach the outer catch, which calls block(null).
                var file: File? = null
                try{
                    file = File(path)
                    // images of 1 MB or more are downsampled and recompressed into the cache dir
                    if (file.length() / 1024 >= 1024) {
                        val outputStream = ByteArrayOutputStream()
                        val options =  BitmapFactory.Options().apply {
                            this.inJustDecodeBounds = false
                            // A sample size of 4 decodes at a quarter of the width and height, so
                            // a 4000x3000 image becomes a 1000x750 bitmap, about one sixteenth of
                            // the pixels.
                            this.inSampleSize = 4
                        }
                        val bitmap = BitmapFactory.decodeFile(path, options)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outputStream)
                        // The recompressed JPEG is written into the cache directory under the
                        // source file's name, which overwrites any earlier cached file with that
                        // name. The original file at path is never modified.
                        file = File(context.cacheDir, file.name).apply {
                            val fileOutputStream = FileOutputStream(this)
                            fileOutputStream.write(outputStream.toByteArray())
                            fileOutputStream.flush()
                            fileOutputStream.close()
                        }
                    }
                }catch (e:Exception) {
                    e.printStackTrace()
                    file = null
                }

                // When file is null the whole block is skipped, so in that case the callback is
                // never invoked.
                file?.let {
                    val request = it.toMultipart("product")
                    val response = ApiClient.getInstance().create(UploadApi::class.java).uploadProductImg(request)
                    block(response.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                block(null)
            }
        }
    }

    fun obtainJobList(storeId: Long) {
        viewModelScope.launch {
            try{
                // The LiveData is updated only when data is non-null, so an empty response keeps
                // the previous job list.
                ApiClient.getInstance().create(StoreApi::class.java).getJobList(storeId).data?.let {
                    jobList.value = it
                }
            }catch (e:Exception) {
                jobList.value = null
            }
        }
    }

    fun searchStock(startDate: String?, endDate: String?, scope: Int, type: Int) {
        // Date strings are widened to cover whole days. A start of D becomes "D 00:00:00" and an
        // end of D becomes "D 23:59:59", so the end day is included. Null dates stay null.
        val start = startDate?.plus(" 00:00:00")
        val end = endDate?.plus(" 23:59:59")
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                val pageResponse = ApiClient.getInstance().create(GoodsApi::class.java).queryStorageRecords(
                    baseInfo.companyId,baseInfo.storeId,if (scope == 0) baseInfo.id else null, start, end, type, 1
                )
                stockManagerList.value = pageResponse.data?.records
                // When data is null the comparison is false, so no "no data" Toast is shown, even
                // though stockManagerList has been set to null.
                if (pageResponse.data?.total == 0) Toast.makeText(getApplication(), "暂无数据", Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun stockList() {
        viewModelScope.launch {
            try{
                val baseInfo = UserInfoStore.loadBaseInfo(getApplication())
                // This call passes only companyId, storeId and pageNum 1 and relies on the API's
                // default values for the other filters.
                val response = ApiClient.getInstance().create(GoodsApi::class.java).queryStorageRecords(
                    baseInfo.companyId, baseInfo.storeId, pageNum = 1
                )
                stockList.value = response.data?.records
            }catch (e:Exception) {
                e.printStackTrace()
            }
        }
    }
}
