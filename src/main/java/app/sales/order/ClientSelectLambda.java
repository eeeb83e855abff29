package app.sales.order;

import androidx.fragment.app.FragmentActivity;

import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import e0.x.w;
import g0.Unit;
import g0.t.b.Function2;
import g0.t.c.Intrinsics;
import g0.t.c.Lambda;

/**
 * Runs when a client suggestion is picked and publishes that client through the fragment's
 * clientLiveData.
 */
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
        this.parent.fragment.clientLiveData.b(clientResp);
        FragmentActivity fragmentActivity = this.parent.fragment.getActivity();
        // Skipped when the fragment has no activity, and the client is published regardless.
        if (fragmentActivity != null) {
            w.a(fragmentActivity);
        }
        return Unit.INSTANCE;
    }

    public ClientSelectLambda(ClientListObserver clientListObserver) {
        super(2);
        this.parent = clientListObserver;
    }
}
