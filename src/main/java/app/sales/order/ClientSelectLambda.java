/*
 * Runs when a client suggestion is tapped. It stores the tapped client in the fragment's
 * selectedClient value, which can notify observers such as ClientObserver, then hides the soft
 * keyboard.
 */
package app.sales.order;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import app.util.Extensions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientSelectLambda extends Lambda implements Function2 {
    public final ClientListObserver parent;

    @Override
    public Object invoke(Object data, Object position) {
        ClientResp clientResp = (ClientResp) data;
        ((Number) position).intValue();
        if (clientResp == null) {
            Intrinsics.throwJavaNpe("clientResp");
            throw null;
        }
        this.parent.fragment.selectedClient.setValue(clientResp);
        FragmentActivity fragmentActivity = this.parent.fragment.getActivity();
        // getActivity returns null once the fragment is detached, so the keyboard is hidden only
        // while an activity exists.
        if (fragmentActivity != null) {
            Extensions.hideKeyboard(fragmentActivity);
        }
        return Unit.INSTANCE;
    }

    public ClientSelectLambda(ClientListObserver clientListObserver) {
        super(2);
        this.parent = clientListObserver;
    }
}
