package com.fennovo.fish.sharkapp.views.main;

import android.view.View;

import d0.a.a.a.a;

import g0.n;
import g0.t.b.l;
import kotlin.jvm.internal.Intrinsics;
import g0.t.c.i;

/**
 * Back action for the top bar. It works from the fragment view it holds, not the clicked view.
 */
public final class BackClickAction extends i implements l {
    public final View view;

    public BackClickAction(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object a(Object o) {
        // A null click argument throws.
        if ((View) o == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        a.a((View) this.view).h();
        return n.a;
    }
}
