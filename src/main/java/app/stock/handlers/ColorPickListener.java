/*
 * Opens a centered bottom sheet listing the names in the goods-return fragment's sections list. A
 * tap writes the chosen entry's name into the tv_color view, stores its id as that view's tag, and
 * dismisses the sheet. Rows are added in list order, so the reported position is the list index of
 * the tapped entry.
 */
package app.stock.handlers;

import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.fennovo.fish.sharkapp.models.resps.IdName;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import app.ids.ViewIds;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickListener implements View.OnClickListener {
    public final GoodsReturnFragment fragment;

    public ColorPickListener(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set before rows are added and reads sections again when tapped, so a
        // list replaced while the sheet is open is the one indexed.
        QMUIBottomSheet.BottomListSheetBuilder bottomListSheetBuilder = new QMUIBottomSheet.BottomListSheetBuilder(this.fragment.getContext())
                .setGravityCenter(true).setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
            @Override
            public final void onClick(QMUIBottomSheet qmuiBottomSheet, View itemView, int position, String tag) {
                TextView textView = (TextView) ColorPickListener.this.fragment._$_findCachedViewById(ViewIds.tv_color);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_color");
                ArrayList<IdName> sections = ColorPickListener.this.fragment.sections;
                // A null sections list at tap time throws NullPointerException.
                if (sections == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                textView.setText(sections.get(position).getName());
                TextView textView2 = (TextView) ColorPickListener.this.fragment._$_findCachedViewById(ViewIds.tv_color);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_color");
                ArrayList<IdName> sectionsAgain = ColorPickListener.this.fragment.sections;
                if (sectionsAgain == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                // The Integer tag carries the chosen id for later reads; for example, tapping row
                // 1 tags tv_color with sections.get(1).getId().
                textView2.setTag(Integer.valueOf(sectionsAgain.get(position).getId()));
                qmuiBottomSheet.dismiss();
            }
        });
        ArrayList<IdName> sections = this.fragment.sections;
        // With a null list the sheet is still built and shown, but empty. Each row's tag is its
        // index as a string.
        if (sections != null) {
            for (IndexedValue indexedValue : CollectionsKt.withIndex(sections)) {
                bottomListSheetBuilder.addItem(((IdName) indexedValue.getValue()).getName(), String.valueOf(indexedValue.getIndex()));
            }
        }
        bottomListSheetBuilder.build().show();
    }
}
