/*
 * Opens a QMUI bottom sheet listing the fragment's sizes. Picking a row shows that size's name in
 * tv_size, stores its id as the view's tag, and closes the sheet.
 */
package app.stock.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.IdName;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import java.util.ArrayList;

public final class GoodsReturnSizePicker implements View.OnClickListener {
    public final GoodsReturnFragment fragment;

    public GoodsReturnSizePicker(GoodsReturnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The item listener is set before any rows are added; the sheet is built and shown only
        // after the loop below.
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());
        builder.setGravityCenter(true).setOnSheetItemClickListener((dialog, view, position, tag) -> {
            // Rows are added in list order from index 0, so position indexes sizes directly. The
            // field is read again at pick time, so it indexes whatever list the field holds then.
            TextView typedView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_size);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_size");
            typedView.setText(fragment.sizes.get(position).getName());

            typedView = (TextView) fragment._$_findCachedViewById(ViewIds.tv_size);
            Intrinsics.checkNotNullExpressionValue(typedView, "tv_size");
            // The id travels with the shown name on the same view.
            typedView.setTag(fragment.sizes.get(position).getId());

            dialog.dismiss();
        });

        // A null list leaves the sheet with no rows. Each row's tag is its index as a string, and
        // the listener does not read it.
        ArrayList<IdName> items = fragment.sizes;
        if (items != null) {
            for (IndexedValue item : CollectionsKt.withIndex(items)) {
                builder.addItem(((IdName) item.getValue()).getName(), String.valueOf(item.getIndex()));
            }
        }

        builder.build().show();
    }
}
