/*
 * Receives each new client search result list and shows it in the user search layout as
 * suggestions. Each suggestion tap goes to a ClientSelectLambda, which reaches the fragment
 * through this observer's field.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import app.ids.ViewIds;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ClientListObserver<T> implements Observer {
    public final SalesFragment fragment;

    @Override
    public void onChanged(Object value) {
        ArrayList list = (ArrayList) value;
        UserSearchLayout userSearchLayout = (UserSearchLayout) fragment.findCachedViewById(ViewIds.userSearchLayout);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        // The lambda holds this observer, not the fragment, and reads the fragment from it when a
        // suggestion is picked.
        userSearchLayout.showSuggestions(list, new ClientSelectLambda(this));
    }

    public ClientListObserver(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
