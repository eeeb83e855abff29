/*
 * Opens a centered bottom sheet that lists the fragment's secondaryItems by spec name. On a pick
 * it puts that name in tv_size and stores the item's id as the view's tag. Rows are tagged with
 * their index, and the handler reads the item back from secondaryItems by position, so the list
 * has to stay the same while the sheet is open. A null secondaryItems still gives a shown, empty
 * sheet.
 */
package app.stock.handlers;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.StandardResp;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import java.util.ArrayList;

import app.ids.ViewIds;

public final class DefectiveReturnSizePickerListener implements View.OnClickListener {
    public final DefectiveReturnFragment defectiveReturnFragment;

    @Override
    public final void onClick(View view) {

        QMUIBottomSheet.BottomListSheetBuilder sheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(defectiveReturnFragment.getContext());
        QMUIBottomSheet.BottomListSheetBuilder configuredBuilder = sheetBuilder.setGravityCenter(true);
        // Shows the chosen size and keeps its id as the view's tag
        QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener listener = new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                TextView textView = (TextView) defectiveReturnFragment._$_findCachedViewById(ViewIds.tv_size);
                // Position maps straight onto secondaryItems; for example, the first row (position
                // 0) shows secondaryItems.get(0).getSpecName().
                textView.setText(defectiveReturnFragment.secondaryItems.get(position).getSpecName());
                textView = (TextView) defectiveReturnFragment._$_findCachedViewById(ViewIds.tv_size);
                ArrayList<StandardResp> options = defectiveReturnFragment.secondaryItems;
                // The tag holds the Integer id beside the visible name, so the chosen size can be
                // read back without matching text.
                textView.setTag(Integer.valueOf(options.get(position).getId()));
                // One tap both records the size and closes the sheet.
                dialog.dismiss();
            }
        };
        QMUIBottomSheet.BottomListSheetBuilder builder = configuredBuilder.setOnSheetItemClickListener(listener);
        ArrayList<StandardResp> items = defectiveReturnFragment.secondaryItems;
        // When secondaryItems is null, no rows are added, but the sheet below is still built and
        // shown.
        if (items != null) {
            // The item's position serves as its tag
            for (IndexedValue indexed : CollectionsKt.withIndex(items)) {
                builder.addItem(((StandardResp) indexed.getValue()).getSpecName()
                        , String.valueOf(indexed.getIndex()));
            }

        }

        // Building after the loop keeps the rows in the same order as secondaryItems, which the
        // position lookup depends on.
        QMUIBottomSheet sheet = builder.build();
        sheet.show();

    }

    public DefectiveReturnSizePickerListener(DefectiveReturnFragment defectiveReturnFragment) {
        this.defectiveReturnFragment = defectiveReturnFragment;
    }
}
