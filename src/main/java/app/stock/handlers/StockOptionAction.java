/*
 * Handles clicks inside one row of the enter-stock goods list. It is called with the clicked
 * view's id, the row position and that row's StorageItem. btn_add inserts a blank StorageItem at
 * the top of the adapter, and iv_image saves the row in selectedPosition and opens the picture
 * selector. tv_color and tv_size open bottom sheets listing standardList2 and standardList3, and
 * their taps go to a StorageItemSheetListener. Any other id does nothing, and a null item throws
 * NullPointerException naming "data".
 */
package app.stock.handlers;

import unnamed.StorageItemSheetListener;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.reqs.StorageItem;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;
import com.wildma.pictureselector.PictureSelectActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StockOptionAction extends Lambda implements Function3 {
    public final EnterStockFragment fragment;

    public StockOptionAction(EnterStockFragment enterStockFragment) {
        super(3);
        this.fragment = enterStockFragment;
    }

    @Override
    public Object invoke(Object viewId, Object position, Object data) {
        int i = ((Number) viewId).intValue();
        int i2 = ((Number) position).intValue();
        StorageItem storageItem = (StorageItem) data;
        if (storageItem != null) {
            // The nested ifs act as a switch on the view id, so each id reaches at most one
            // branch.
            if (i != R.id.btn_add) {
                if (i != R.id.iv_image) {
                    if (i != R.id.tv_color) {
                        if (i == R.id.tv_size) {
                            EnterStockFragment enterStockFragment = this.fragment;
                            // The sheet listener gets 1 here and 0 in the tv_color branch,
                            // together with the row position, this callback and the row's item,
                            // all fixed when the sheet opens.
                            QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(enterStockFragment.getContext())
                                    .setGravityCenter(true).setOnSheetItemClickListener(new StorageItemSheetListener(1, i2, this, storageItem));
                            ArrayList<StandardResp> standardList3 = enterStockFragment.standardList3;
                            if (standardList3 != null) {
                                // Rows are added in list order, each tagged with its index as a
                                // string. A null standardList3 shows an empty sheet.
                                for (IndexedValue indexedValue : CollectionsKt.withIndex(standardList3)) {
                                    bottomListSheetBuilder.addItem(((StandardResp) indexedValue.getValue()).getSpecName(), String.valueOf(indexedValue.getIndex()));
                                }
                            }
                            bottomListSheetBuilder.build().show();
                        }
                    } else {
                        EnterStockFragment enterStockFragment2 = this.fragment;
                        // Same sheet as the size branch but built from standardList2, with 0 as
                        // the listener's first argument.
                        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder2 = new QMUIBottomSheet.BottomListSheetBuilder(enterStockFragment2.getContext())
                                .setGravityCenter(true).setOnSheetItemClickListener(new StorageItemSheetListener(0, i2, this, storageItem));
                        ArrayList<StandardResp> standardList2 = enterStockFragment2.standardList2;
                        if (standardList2 != null) {
                            for (IndexedValue indexedValue2 : CollectionsKt.withIndex(standardList2)) {
                                bottomListSheetBuilder2.addItem(((StandardResp) indexedValue2.getValue()).getSpecName(), String.valueOf(indexedValue2.getIndex()));
                            }
                        }
                        bottomListSheetBuilder2.build().show();
                    }
                } else {
                    EnterStockFragment enterStockFragment3 = this.fragment;
                    // The row position is saved before the picker opens because the request
                    // carries no position; for example, tapping row 3's image sets
                    // selectedPosition to 3.
                    enterStockFragment3.selectedPosition = i2;
                    FragmentActivity activity = enterStockFragment3.getActivity();
                    WeakReference weakReference = new WeakReference(activity);
                    WeakReference weakReference2 = new WeakReference(enterStockFragment3);
                    Activity activity2 = (Activity) weakReference.get();
                    Fragment fragment2 = (Fragment) weakReference2.get();
                    Intent intent = new Intent(activity2, PictureSelectActivity.class);
                    intent.putExtra("enable_crop", false);
                    intent.putExtra("crop_width", 0);
                    intent.putExtra("crop_Height", 0);
                    intent.putExtra("ratio_Width", 0);
                    intent.putExtra("ratio_Height", 0);
                    if (fragment2 != null) {
                        // 103 differs from the 102 used by PictureSelectAction on the same
                        // fragment, so a row image and the other pick return under different
                        // codes.
                        fragment2.startActivityForResult(intent, 103);
                    } else {
                        activity2.startActivityForResult(intent, 103);
                    }
                }
            } else {
                // Index 0 puts the new blank item first and shifts the existing rows down by one.
                // The clicked row's item is not used in this branch.
                this.fragment.getGoodsAdapter().addItem(0, new StorageItem());
            }
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("data");
            throw null;
        }
    }
}
