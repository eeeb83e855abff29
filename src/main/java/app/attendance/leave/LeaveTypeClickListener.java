package app.attendance.leave;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.R;

import e0.x.w;

public final class LeaveTypeClickListener implements View.OnClickListener {
    public final LeaveFragment fragment;

    @Override
    public final void onClick(View view) {
        // The types are read from the leave_type array again on every click.
        final String[] types = fragment.getResources().getStringArray(R.array.leave_type);
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(fragment.getContext());
        builder.a(true);
        // each item is tagged with its index
        for (g0.p.i indexed : w.b(types)) {
            builder.a((String) indexed.b_4, String.valueOf(indexed.a_4));
        }
        builder.a(new QMUIBottomSheet.BottomListSheetBuilder.c() {
            @Override
            public final void a(QMUIBottomSheet sheet, View itemView, int position, String tag) {
                TextView typeView = (TextView) LeaveTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_type);
                // position indexes the same array the items were built from. The index is kept as
                // the view's tag so it can be read back later.
                typeView.setText(types[position]);
                TextView typeTagView = (TextView) LeaveTypeClickListener.this.fragment.findCachedViewById(ViewIds.tv_type);
                typeTagView.setTag(Integer.valueOf(position));
                sheet.dismiss();
            }
        });
        builder.a().show();
    }

    public LeaveTypeClickListener(LeaveFragment fragment) {
        this.fragment = fragment;
    }
}
