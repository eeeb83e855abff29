package app.attendance.leave;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows punchTypeLabels in a bottom sheet and writes the picked type into tv_type.
 */
public final class TypeClickListener implements View.OnClickListener {

    public final PunchFragment fragment;

    public TypeClickListener(PunchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
            .a(true)
            .a(new QMUIBottomSheet.BottomListSheetBuilder.c() {
                @Override
                public final void a(QMUIBottomSheet sheet, View itemView, int position, String tag) {
                    TextView typeView = (TextView) fragment.findViewCached(ViewIds.tv_type);
                    Intrinsics.a(typeView, "tv_type");
                    typeView.setText(PunchFragment.punchTypeLabels[position]);
                    TextView typeTagView = (TextView) fragment.findViewCached(ViewIds.tv_type);
                    Intrinsics.a(typeTagView, "tv_type");
                    // The tag stores the index into punchTypeLabels, not the label text. The
                    // visible label and the tag must come from the same array order.
                    typeTagView.setTag(Integer.valueOf(position));
                    sheet.dismiss();
                }
            });

        // Items are added in array order, so a clicked row's position equals its label's index.
        // The item tag is that same index as a string.
        for (g0.p.i indexed : e0.x.w.b(PunchFragment.punchTypeLabels)) {
            builder.a((String) indexed.b_4, String.valueOf(indexed.a_4));
        }

        builder.a().show();
    }
}
