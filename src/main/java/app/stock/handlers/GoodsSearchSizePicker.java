/*
 * Opens a QMUI bottom sheet listing the fragment's searchResults by spec name. Picking a row
 * writes that entry's spec name into tv_size, stores its id as the view's tag, and closes the
 * sheet.
 */
package app.stock.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;

import java.util.ArrayList;

public final class GoodsSearchSizePicker implements View.OnClickListener {
    public final GoodsSearchFragment fragment;

    public GoodsSearchSizePicker(GoodsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The listener is attached first; build and show wait until the loop has added the rows.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());
        builder.setGravityCenter(true).setOnSheetItemClickListener((dialog, view, position, tag) -> {
            // Rows follow searchResults from index 0, so position indexes that list. The field is
            // read at pick time, so it uses whatever list it holds then.
            TextView typedView = (TextView) fragment.findCachedView(ViewIds.tv_size);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_size");
            typedView.setText(fragment.searchResults.get(position).getSpecName());

            typedView = (TextView) fragment.findCachedView(ViewIds.tv_size);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_size");
            // The id is kept on tv_size with the displayed spec name.
            typedView.setTag(fragment.searchResults.get(position).getId());

            dialog.dismiss();
        });

        // A null list gives an empty sheet. Row tags are index strings that the listener does not
        // read.
        ArrayList<StandardResp> items = fragment.searchResults;
        if (items != null) {
            for (IndexedValue item : CollectionsKt.withIndex(items)) {
                builder.addItem(((StandardResp) item.getValue()).getSpecName(), String.valueOf(item.getIndex()));
            }
        }

        builder.build().show();
    }
}
