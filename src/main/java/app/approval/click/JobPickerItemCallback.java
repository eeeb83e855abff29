/*
 * Writes the picked job into the parent's list item view, shown name as detail text and id as view
 * tag, then closes the sheet.
 */
package app.approval.click;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView;
import com.fennovo.fish.sharkapp.models.resps.JobResp;

import java.util.ArrayList;

public final class JobPickerItemCallback implements QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener {
    /**
     * The same list the sheet rows were built from, so the clicked position indexes it directly.
     */
    public final ArrayList items;
    public final JobPickerClickListener parent;

    public JobPickerItemCallback(ArrayList items, JobPickerClickListener parent) {
        this.items = items;
        this.parent = parent;
    }

    @Override
    public final void onClick(QMUIBottomSheet dialog, View view, int position, String tag) {
        QMUICommonListItemView typedItem = parent.view;
        Intrinsics.checkNotNullExpressionValue(typedItem, "typedItem");
        ArrayList jobs = items;
        // A null list ends in an exception before the view is touched.
        if (jobs == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        typedItem.setDetailText(((JobResp) jobs.get(position)).getName());
        typedItem = parent.view;
        Intrinsics.checkNotNullExpressionValue(typedItem, "typedItem");
        // Stores the id object returned by getId, not the string tag given to the sheet row.
        typedItem.setTag(((JobResp) items.get(position)).getId());
        dialog.dismiss();
    }
}
