/*
 * Back-click callback for the stock management screen. It keeps the fragment's root view, and
 * invoke ignores its argument, finds that view's NavController, navigates up and returns Unit.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StockFragment$BackClickHandler extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object it) {
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }

    public StockFragment$BackClickHandler(View view) {
        super(1);
        this.view = view;
    }
}
