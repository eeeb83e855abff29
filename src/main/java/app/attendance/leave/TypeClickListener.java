/*
 * Lets the user pick a punch type from a bottom sheet that lists PunchFragment.punchTypeLabels,
 * then writes the choice to the fragment's tv_type view. The label becomes the view's text and its
 * index becomes the tag, so the stored value is a position in that same array.
 */
package app.attendance.leave;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import kotlin.collections.ArraysKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class TypeClickListener implements View.OnClickListener {

    public final PunchFragment fragment;

    public TypeClickListener(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
            .setGravityCenter(true)
            .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                @Override
                public final void onClick(QMUIBottomSheet sheet, View itemView, int position, String tag) {
                    TextView typeView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
                    Intrinsics.checkNotNullExpressionValue(typeView, "tv_type");
                    // The sheet position indexes the same array the rows were built from; picking
                    // the third row shows punchTypeLabels[2] and tags the view with 2.
                    typeView.setText(PunchFragment.punchTypeLabels[position]);
                    TextView typeTagView = (TextView) fragment.findCachedViewById(ViewIds.tv_type);
                    Intrinsics.checkNotNullExpressionValue(typeTagView, "tv_type");
                    typeTagView.setTag(Integer.valueOf(position));
                    sheet.dismiss();
                }
            });

        for (IndexedValue<String> indexed : ArraysKt.withIndex(PunchFragment.punchTypeLabels)) {
            // Each row's tag string is its index, such as "0" for the first label; the click
            // handler uses the position rather than this tag.
            builder.addItem(indexed.getValue(), String.valueOf(indexed.getIndex()));
        }

        builder.build().show();
    }
}
