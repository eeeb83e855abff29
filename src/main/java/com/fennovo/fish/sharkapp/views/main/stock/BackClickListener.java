/*
 * Kotlin-style one-argument function: called with any non-null argument, it finds the navigation
 * controller for the view it was built with and navigates up.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object it) {
        // A null argument throws before any navigation happens.
        if (it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        Navigation.findNavController(this.view).navigateUp();
        return Unit.INSTANCE;
    }

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

}
