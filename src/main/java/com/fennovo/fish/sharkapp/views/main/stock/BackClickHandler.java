/*
 * Wraps a captured view as a one-argument Kotlin function. When invoked, it ignores its argument,
 * moves the view's navigation controller up one destination and returns Unit.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BackClickHandler extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object it) {
        Navigation.findNavController(this.view).navigateUp();
        return Unit.INSTANCE;
    }

    public BackClickHandler(View view) {
        super(1);
        this.view = view;
    }
}
