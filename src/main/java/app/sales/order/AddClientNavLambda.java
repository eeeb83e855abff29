/*
 * Click callback that takes the clicked View. Once the view is confirmed non-null, it asks the
 * navigation controller that owns the sales fragment to follow the action to the add-client
 * screen, then returns Unit to fit a Kotlin one-argument function type.
 */
package app.sales.order;

import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddClientNavLambda extends Lambda implements Function1 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object it) {
        View view = (View) it;
        if (view == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_salesFragment_to_addClientFragment);
        return Unit.INSTANCE;
    }

    public AddClientNavLambda(SalesFragment salesFragment) {
        // The arity 1 given to Lambda matches the single view argument that invoke expects.
        super(1);
        this.fragment = salesFragment;
    }
}
