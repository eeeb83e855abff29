/*
 * Forwards each client search from the user search layout to the fragment's stock view model
 * through clients. A null view or word throws before that call.
 */
package app.sales.order;

import android.view.View;

import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.jvm.internal.Intrinsics;

public final class UserSearchListener implements UserSearchLayout.SearchListener {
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
        SalesFragment.stockViewModelOf(fragment).clients(word);
    }

    public UserSearchListener(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
