package com.fennovo.fish.sharkapp.views.main;

import android.view.View;

import d0.a.a.a.a;

import g0.n;
import g0.t.b.l;
import kotlin.jvm.internal.Intrinsics;
import g0.t.c.i;

public final class NavigateUpHandler extends i implements l {
    public final View view;

    public NavigateUpHandler(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object a(Object it) {
        if (it != null) {
            a.a(this.view).h();
            return n.a;
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
