package app.sales.order;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import g0.Pair;
import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Lambda;

/**
 * Opens the order result screen with the response under "data". A null result navigates nowhere
 * but still returns Unit.
 */
public final class OrderResultNavLambda extends Lambda implements Function1 {
    public final SalesHost parent;

    @Override
    public Object invoke(Object result) {
        OrderResultResp orderResultResp = (OrderResultResp) result;
        if (orderResultResp != null) {
            // The destination, the bundle and the fragment owner argument are all built from the
            // owning SalesFragment.
            d0.a.a.a.a.a(parent.owner.fragment)
                    .navigate(R.id.action_salesFragment_to_orderResultFragment,
                            d0.a.a.a.a.a(new Pair[]{new Pair("data", orderResultResp)}),
                            SalesFragment.getFragmentOwner(parent.owner.fragment));
        }
        return Unit.INSTANCE;
    }

    public OrderResultNavLambda(SalesHost salesHost) {
        super(1);
        this.parent = salesHost;
    }
}
