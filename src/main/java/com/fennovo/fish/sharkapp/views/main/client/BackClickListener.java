package com.fennovo.fish.sharkapp.views.main.client;

import android.view.View;

import d0.a.a.a.a;

import g0.t.b.l;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Click handler that keeps the view it was built with rather than the clicked one. A null click
 * argument throws.
 */
public final class BackClickListener extends Lambda implements l {
    public final View view;

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object a(Object it) {
        if (((View) it) != null) {
            a.a(view).h();
            return Unit.INSTANCE;
        }
        Intrinsics.a("it");
        throw null;
    }
}
