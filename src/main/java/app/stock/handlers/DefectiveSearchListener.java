/*
 * Forwards each search word from the section search layout to searchSection on the fragment's
 * stock view model. A null view or a null word throws a NullPointerException before any search
 * runs.
 */
package app.stock.handlers;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DefectiveSearchListener implements SectionSearchLayout.OnSearchListener {

    public final DefectiveReturnFragment fragment;

    public DefectiveSearchListener(DefectiveReturnFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSearch(View view, String word) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        } else if (word == null) {
            Intrinsics.throwJavaNpe("word");
            throw null;
        } else {
            this.fragment.getStockViewModel().searchSection(word);
        }
    }
}
