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

/**
 * Opens a bottom sheet listing the fragment's colors and writes the chosen one into the color
 * field.
 */
public final class GoodsCheckColorPickerListener implements View.OnClickListener {
    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public final void onClick(View view) {

        QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(goodsCheckFragment.getContext());
        QMUIBottomSheet.BottomListSheetBuilder configuredBuilder = sheetBuilder.setGravityCenter(true);
        // Shows the chosen color and keeps its id as the view's tag
        QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                TextView textView = (TextView) goodsCheckFragment.findCachedViewById(ViewIds.tv_color);
                // position indexes colors directly, so the list must not change while the sheet is
                // open.
                textView.setText(goodsCheckFragment.colors.get(position).getSpecName());
                textView = (TextView) goodsCheckFragment.findCachedViewById(ViewIds.tv_color);
                ArrayList<StandardResp> options = goodsCheckFragment.colors;
                // The tag is an Integer id, and anything reading tv_color's tag should expect that
                // type.
                textView.setTag(Integer.valueOf(options.get(position).getId()));
                dialog.dismiss();
            }
        };
        QMUIBottomSheet.BottomListSheetBuilder builder = configuredBuilder.setOnSheetItemClickListener(listener);
        ArrayList<StandardResp> items = goodsCheckFragment.colors;
        // With a null list the sheet still opens, just with no entries.
        if (items != null) {
            // The item's position serves as its tag
            for (IndexedValue indexed : CollectionsKt.withIndex(items)) {
                builder.addItem(((StandardResp) indexed.getValue()).getSpecName()
                        , String.valueOf(indexed.getIndex()));
            }

        }

        QMUIBottomSheet sheet = builder.build();
        sheet.show();

    }

    public GoodsCheckColorPickerListener(GoodsCheckFragment goodsCheckFragment) {
        this.goodsCheckFragment = goodsCheckFragment;
    }
}
