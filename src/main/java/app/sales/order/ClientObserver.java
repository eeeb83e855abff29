/*
 * Observes the selected client and passes each non-null value to the fragment's static
 * selectClient helper, so the fragment is updated whenever that value changes.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ClientObserver<T> implements Observer {
    public final SalesFragment fragment;

    @Override
    public void onChanged(Object value) {
        ClientResp clientResp = (ClientResp) value;
        SalesFragment salesFragment = this.fragment;
        // A null value throws here and never reaches selectClient.
        Intrinsics.checkExpressionValueIsNotNull(clientResp, "it");
        SalesFragment.selectClient(salesFragment, clientResp);
    }

    public ClientObserver(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
