/*
 * Opens a centered bottom sheet that lists the spec names from the enter-stock fragment's
 * standardList1. When a row is tapped, that entry's spec name goes into the tv_category text view,
 * its numeric id is stored as the view's tag, and the sheet closes. Rows are added in list order,
 * so the position the sheet reports is also the list index of the tapped entry.
 */
package app.stock.handlers;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import app.ids.ViewIds;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryPickListener implements View.OnClickListener {
    public final EnterStockFragment fragment;

    public CategoryPickListener(EnterStockFragment enterStockFragment) {
        this.fragment = enterStockFragment;
    }

    @Override
    public final void onClick(View view) {
        // The item listener is attached before any rows exist, and it reads standardList1 again at
        // tap time, so it sees the list as it is when tapped rather than when the sheet opened.
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
                .setGravityCenter(true).setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet qmuiBottomSheet, View itemView, int position, String tag) {
                TextView textView = (TextView) CategoryPickListener.this.fragment.findCachedViewById(ViewIds.tv_category);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_category");
                ArrayList<StandardResp> standardList1 = CategoryPickListener.this.fragment.standardList1;
                // A null list at tap time throws NullPointerException. If the list was null when
                // the sheet was built, the sheet has no rows to tap.
                if (standardList1 == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                textView.setText(standardList1.get(position).getSpecName());
                TextView textView2 = (TextView) CategoryPickListener.this.fragment.findCachedViewById(ViewIds.tv_category);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_category");
                ArrayList<StandardResp> standardList1Again = CategoryPickListener.this.fragment.standardList1;
                if (standardList1Again == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The id is stored as an Integer tag so the chosen category's id can be read back
                // without a name lookup; for example, tapping row 2 stores
                // standardList1.get(2).getId().
                textView2.setTag(Integer.valueOf(standardList1Again.get(position).getId()));
                qmuiBottomSheet.dismiss();
            }
        });
        ArrayList<StandardResp> standardList1 = this.fragment.standardList1;
        // A null list still shows the sheet, just with no rows; each row's tag is its list index
        // as a string.
        if (standardList1 != null) {
            for (IndexedValue indexedValue : CollectionsKt.withIndex(standardList1)) {
                bottomListSheetBuilder.addItem(((StandardResp) indexedValue.getValue()).getSpecName(), String.valueOf(indexedValue.getIndex()));
            }
        }
        bottomListSheetBuilder.build().show();
    }
}
