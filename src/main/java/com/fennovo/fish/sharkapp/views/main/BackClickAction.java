/*
 * Click handler that pops the navigation back stack. It finds the controller from the view
 * captured at construction, not from the clicked view passed to invoke.
 */
package com.fennovo.fish.sharkapp.views.main;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickAction extends Lambda implements Function1 {
    public final View view;

    public BackClickAction(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object o) {
        // A null clicked view throws before any navigation happens.
        if ((View) o == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        Navigation.findNavController((View) this.view).navigateUp();
        return Unit.INSTANCE;
    }
}
