package com.fennovo.fish.sharkapp.views.main.stock;

import android.view.View;

import d0.a.a.a.a;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A null argument ends in an exception before the view is used. A non-null one returns Unit, as
 * Function1 requires.
 */
public final class BackClickListener extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object a(Object it) {
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        a.a(this.view).h();
        return Unit.INSTANCE;
    }

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

}
