/*
 * Opens a QMUI bottom sheet listing the fragment's filteredItems by spec name. Picking a row
 * writes that entry's spec name into tv_color, stores its id as the view's tag, and closes the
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

public final class GoodsSearchColorPicker implements View.OnClickListener {
    public final GoodsSearchFragment fragment;

    public GoodsSearchColorPicker(GoodsSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The listener is attached first; the sheet is built and shown only after every row has
        // been added.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());
        builder.setGravityCenter(true).setOnSheetItemClickListener((dialog, view, position, tag) -> {
            // Rows follow filteredItems from index 0, so position maps straight to the list. The
            // list is read again when the row is picked.
            TextView typedView = (TextView) fragment.findCachedView(ViewIds.tv_color);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_color");
            typedView.setText(fragment.filteredItems.get(position).getSpecName());

            typedView = (TextView) fragment.findCachedView(ViewIds.tv_color);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_color");
            // The id is kept on tv_color next to the displayed spec name.
            typedView.setTag(fragment.filteredItems.get(position).getId());

            dialog.dismiss();
        });

        // A null list gives an empty sheet. Row tags are index strings that the listener does not
        // use.
        ArrayList<StandardResp> colors = fragment.filteredItems;
        if (colors != null) {
            for (IndexedValue item : CollectionsKt.withIndex(colors)) {
                builder.addItem(((StandardResp) item.getValue()).getSpecName(), String.valueOf(item.getIndex()));
            }
        }

        builder.build().show();
    }
}
