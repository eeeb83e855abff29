/*
 * Opens a centered bottom sheet listing the leave_type string array. The chosen entry is written
 * into the fragment's tv_type view, and its index is stored as that view's Integer tag.
 */
package app.attendance.leave;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.R;

import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;

public final class LeaveTypeClickListener implements View.OnClickListener {
    public final LeaveFragment fragment;

    @Override
    public final void onClick(View view) {
        // types is final so the sheet callback below can index it with the clicked position.
        final String[] types = fragment.getResources().getStringArray(R.array.leave_type);
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());
        builder.setGravityCenter(true);
        // each item is tagged with its index
        for (IndexedValue indexed : ArraysKt.withIndex(types)) {
            // Each item's string tag is its index, but the callback below ignores that tag and
            // uses position instead.
            builder.addItem((String) indexed.getValue(), String.valueOf(indexed.getIndex()));
        }
        builder.setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet sheet, View itemView, int position, String tag) {
                TextView typeView = (TextView) LeaveTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_type);
                // Text and tag come from the same position: picking the third entry shows types[2]
                // and tags the view with 2; ResetObserver later clears the tag to null.
                typeView.setText(types[position]);
                TextView typeTagView = (TextView) LeaveTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_type);
                typeTagView.setTag(Integer.valueOf(position));
                sheet.dismiss();
            }
        });
        builder.build().show();
    }

    public LeaveTypeClickListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }
}
