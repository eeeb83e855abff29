package com.fennovo.fish.sharkapp.views.main.sales;

import android.view.View;

import d0.a.a.a.a;

import g0.Unit;
import g0.t.b.Function1;
import g0.t.c.Intrinsics;
import g0.t.c.Lambda;

/**
 * Back-button click handler. It uses the view captured at construction, not the clicked view.
 */
public final class BackNavLambda extends Lambda implements Function1 {
    public final View view;

    public BackNavLambda(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        if (it != null) {
            // A null argument is rejected before this point.
            a.a(this.view).h();
            return Unit.a;
        }
        Intrinsics.a("it");
        throw null;
    }
}
