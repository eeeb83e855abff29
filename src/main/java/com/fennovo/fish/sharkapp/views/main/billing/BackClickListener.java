/*
 * Back-button callback for the billing screen. Each time it is invoked, it throws if the clicked
 * view is null. Otherwise it asks the NavController found from the stored view to navigate up,
 * then returns Unit.
 */
package com.fennovo.fish.sharkapp.views.main.billing;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickListener extends Lambda implements Function1 {
    @Override
    public Object invoke(Object clicked) {
        if (((View) clicked) == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }

    public BackClickListener(View view) {
        super(1);
        this.view = view;
    }

    /**
     * Set once in the constructor; it is used to locate the NavController, not to identify the
     * clicked view.
     */
    public final View view;
}
