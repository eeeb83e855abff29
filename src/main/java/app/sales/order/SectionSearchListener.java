/*
 * Forwards each search reported by the section search layout to the fragment's stock view model
 * through searchSection. A null view or word throws before the view model is called.
 */
package app.sales.order;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.SectionSearchLayout;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SectionSearchListener implements SectionSearchLayout.OnSearchListener {
    public final SalesFragment fragment;

    @Override
    public void onSearch(View view, String word) {
        if (view == null) {
            Intrinsics.throwJavaNpe("view");
            throw null;
        }
        if (word == null) {
            Intrinsics.throwJavaNpe("word");
            throw null;
        }
        SalesFragment.stockViewModelOf(fragment).searchSection(word);
    }

    public SectionSearchListener(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
