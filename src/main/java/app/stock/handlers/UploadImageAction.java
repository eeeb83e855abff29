/*
 * Each instance is tied to one StorageItem of an upload batch and shares the fragment's
 * uploadsAnswered counter with the other callbacks of that batch. On each answer it copies the
 * first returned image URL into its item and bumps the counter. The answer that brings the counter
 * to the batch size builds the GoodsInfoReq, attaches the full item list and calls addStocks with
 * an EnterStockResultCallback. The counter has to be 0 when a batch starts for the sizes to line
 * up.
 */
package app.stock.handlers;

import android.content.Context;

import com.fennovo.fish.sharkapp.models.FileModel;
import com.fennovo.fish.sharkapp.models.reqs.GoodsInfoReq;
import com.fennovo.fish.sharkapp.models.reqs.StorageItem;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import app.achieve.viewmodels.StockViewModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs after one item's image upload and sends the whole stock request once every item's upload
 * has answered (they answer in any order).
 */
public final class UploadImageAction extends Lambda implements Function1 {

    /**
     * Pairs this callback's item with its place in the batch; the item is the value that gets its
     * picture URL.
     */
    public final IndexedValue index;
    public final EnterStockFragment fragment;
    /**
     * The batch being uploaded; its size is the number of answers to wait for.
     */
    public final ArrayList items;

    public UploadImageAction(IndexedValue indexedValue, EnterStockFragment enterStockFragment, ArrayList arrayList) {
        super(1);
        this.index = indexedValue;
        this.fragment = enterStockFragment;
        this.items = arrayList;
    }

    @Override
    public Object invoke(Object uploaded) {
        ArrayList arrayList = (ArrayList) uploaded;
        // A null or empty answer leaves productPic unchanged but still counts toward the total, so
        // a failed upload does not hold back the send. For example, with 3 items the third answer
        // sends the request even if it was empty.
        if (!(arrayList == null || arrayList.isEmpty())) {
            ((StorageItem) this.index.getValue()).setProductPic(((FileModel) arrayList.get(0)).getImgUrl());
        }
        // the request is sent once every item has been handled
        if (++this.fragment.uploadsAnswered == this.items.size()) {
            GoodsInfoReq goodsInfoReq = this.fragment.buildGoodsInfoReq();
            // The request carries the same list whose items were updated above, so it includes
            // every productPic set by earlier answers.
            goodsInfoReq.setStorageItemList(this.items);
            EnterStockFragment enterStockFragment = this.fragment;
            StockViewModel stockViewModel5 = enterStockFragment.getStockViewModel();
            Context requireContext = enterStockFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue((Object) requireContext, "requireContext()");
            stockViewModel5.addStocks(requireContext, goodsInfoReq, new EnterStockResultCallback(enterStockFragment));
        }
        return Unit.INSTANCE;
    }
}
