/*
 * Click handler for the top-bar back button. It holds the fragment's root view and, when invoked
 * with a non-null clicked view, navigates up through the NavController found from that root view;
 * a null argument throws NullPointerException instead.
 */
package com.fennovo.fish.sharkapp.views.main.client;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda implements Function1 {
    public final View view;

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object it) {
        if (((View) it) != null) {
            Navigation.findNavController(view).navigateUp();
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
