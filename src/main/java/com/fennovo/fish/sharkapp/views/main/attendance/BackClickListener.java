package com.fennovo.fish.sharkapp.views.main.attendance;

import android.view.View;

import d0.a.a.a.a;

import g0.n;
import g0.t.b.l;
import kotlin.jvm.internal.Intrinsics;
import g0.t.c.i;

/**
 * Back button handler taking one argument, the clicked view; it acts on the view given at
 * construction instead.
 */
public final class BackClickListener extends i implements l {
    public final View view;

    @Override
    public Object a(Object clicked) {
        if (((View) clicked) == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        a.a(view).h();
        return n.a;
    }

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

}
