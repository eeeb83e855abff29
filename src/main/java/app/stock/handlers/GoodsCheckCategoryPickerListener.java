/*
 * Opens a centered bottom sheet that lists the goods check fragment's categories by spec name. On
 * a pick it shows the name in tv_category and stores the item's id as that view's tag. Rows carry
 * their index as a string tag, and the handler reads the item again from categories by position,
 * so the list must keep its order while the sheet is open. A null categories list still shows a
 * sheet, just with no rows.
 */
package app.stock.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.ArrayList;

import app.ids.ViewIds;

public final class GoodsCheckCategoryPickerListener implements View.OnClickListener {

    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public final void onClick(View view) {

        QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(goodsCheckFragment.getContext());
        QMUIBottomSheet.BottomListSheetBuilder configuredBuilder = sheetBuilder.setGravityCenter(true);
        // Shows the chosen category and keeps its id as the view's tag
        QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                TextView textView = (TextView) goodsCheckFragment.findCachedViewById(ViewIds.tv_category);
                // The position is used as an index into categories; the fourth row (position 3)
                // shows categories.get(3).getSpecName().
                textView.setText(goodsCheckFragment.categories.get(position).getSpecName());
                textView = (TextView) goodsCheckFragment.findCachedViewById(ViewIds.tv_category);
                ArrayList<StandardResp> options = goodsCheckFragment.categories;
                // The Integer id on the tag identifies the chosen category, since the visible name
                // might not.
                textView.setTag(Integer.valueOf(options.get(position).getId()));
                // The sheet closes as soon as a category is picked.
                dialog.dismiss();
            }
        };
        QMUIBottomSheet.BottomListSheetBuilder builder = configuredBuilder.setOnSheetItemClickListener(listener);
        ArrayList<StandardResp> items = goodsCheckFragment.categories;
        // If categories is null, no rows are added, but the empty sheet is still built and shown.
        if (items != null) {
            // The item's position serves as its tag
            for (IndexedValue indexed : CollectionsKt.withIndex(items)) {
                builder.addItem(((StandardResp) indexed.getValue()).getSpecName()
                        , String.valueOf(indexed.getIndex()));
            }

        }

        // The build happens after the loop, so the rows follow the order of categories, which the
        // position lookup relies on.
        QMUIBottomSheet sheet = builder.build();
        sheet.show();

    }

    public GoodsCheckCategoryPickerListener(GoodsCheckFragment goodsCheckFragment) {
        this.goodsCheckFragment = goodsCheckFragment;
    }

}
