/*
 * Observes client search results for the goods-return screen and passes each new list to the
 * userSearchLayout widget as suggestions. Each update gets a fresh ClientSelectAction, which
 * stores whichever client the user picks. A null list fails the not-null check and throws.
 */
package app.stock.handlers;

import androidx.lifecycle.Observer;

import com.fennovo.fish.sharkapp.libs.widgets.UserSearchLayout;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import app.ids.ViewIds;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class GoodsReturnClientObserver<T> implements Observer<ArrayList<ClientResp>> {

    public final GoodsReturnFragment fragment;

    public GoodsReturnClientObserver(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public final void onChanged(ArrayList<ClientResp> arrayList) {
        UserSearchLayout userSearchLayout = (UserSearchLayout) this.fragment._$_findCachedViewById(ViewIds.userSearchLayout);
        Intrinsics.checkNotNullExpressionValue((Object) arrayList, "it");
        // The callback holds this observer and reaches the fragment through its fragment field.
        userSearchLayout.showSuggestions(arrayList, new ClientSelectAction(this));
    }
}
