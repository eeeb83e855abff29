/*
 * Back-navigation callback that ignores its argument, finds the NavController for the view it was
 * given, navigates up, and returns Unit.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavigateBackAction extends Lambda implements Function1 {
    public final View $view;

    public NavigateBackAction(View view) {
        super(1);
        this.$view = view;
    }

    @Override
    public Object invoke(Object it) {
        Navigation.findNavController(this.$view).navigateUp();
        return Unit.INSTANCE;
    }
}
