/*
 * Click handler in the form of a one-argument Kotlin function: it ignores its argument and
 * navigates up from the NavController found through the view given at construction.
 */
package com.fennovo.fish.sharkapp.views.user;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class OnBackClick extends Lambda<Unit> implements Function1<View, Unit> {
    public OnBackClick(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Unit invoke(View it) {
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }

    private final View view;
}
