/*
 * Back button callback for the achieve screens. A non-null argument makes it find the navigation
 * controller from the held view, navigate up and return Unit. Invoking it with null throws instead
 * of navigating.
 */
package com.fennovo.fish.sharkapp.views.main.achieve;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NavigateUpHandler extends Lambda implements Function1 {
    public final View view;

    public NavigateUpHandler(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object it) {
        if (it != null) {
            Navigation.findNavController(this.view).navigateUp();
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
