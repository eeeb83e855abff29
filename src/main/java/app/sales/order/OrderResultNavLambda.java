/*
 * Callback for an order result. When a non-null OrderResultResp arrives, it navigates from the
 * sales fragment to the order result screen, passing the response in a bundle under "data" with
 * the fragment's own navigation options. A null result does nothing.
 */
package app.sales.order;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.OrderResultResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OrderResultNavLambda extends Lambda implements Function1 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object result) {
        OrderResultResp orderResultResp = (OrderResultResp) result;
        if (orderResultResp != null) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_salesFragment_to_orderResultFragment,
                            BundleKt.bundleOf(new Pair("data", orderResultResp)),
                            fragment.buildNavOptions());
        }
        return Unit.INSTANCE;
    }

    public OrderResultNavLambda(SalesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
