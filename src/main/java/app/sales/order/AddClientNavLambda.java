package app.sales.order;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Intrinsics;
import g0.t.c.Lambda;

/**
 * Click handler that navigates from the sales screen to the add-client screen. A null view throws
 * before any navigation.
 */
public final class AddClientNavLambda extends Lambda implements Function1 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object it) {
        View view = (View) it;
        if (view == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        d0.a.a.a.a.a(fragment).b(R.id.action_salesFragment_to_addClientFragment);
        return Unit.INSTANCE;
    }

    public AddClientNavLambda(SalesFragment salesFragment) {
        super(1);
        this.fragment = salesFragment;
    }
}
