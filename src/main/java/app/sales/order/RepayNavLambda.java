/*
 * Three-argument item click callback for a client entry. It navigates from the sales fragment to
 * the repay screen with a bundle holding "type" 0 and the client under "data". A null client
 * throws before any navigation.
 */
package app.sales.order;

import androidx.navigation.NavController;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.ClientResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RepayNavLambda extends Lambda implements Function3 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object viewId, Object position, Object data) {
        ((Number) viewId).intValue();
        ((Number) position).intValue();
        ClientResp clientResp = (ClientResp) data;
        if (clientResp == null) {
            Intrinsics.throwJavaNpe("d");
            throw null;
        }
        NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
        Pair[] pairs = new Pair[2];
        // The type value is fixed at 0 for every navigation from this callback.
        Integer type = 0;
        pairs[0] = new Pair<String, Integer>("type", type);
        pairs[1] = new Pair<String, ClientResp>("data", clientResp);
        // bundleOf throws if ClientResp is not a type a Bundle can hold.
        navController.navigate(R.id.action_salesFragment_to_repayFragment, androidx.core.os.BundleKt.bundleOf(pairs));
        return Unit.INSTANCE;
    }

    public RepayNavLambda(SalesFragment salesFragment) {
        super(3);
        this.fragment = salesFragment;
    }
}
