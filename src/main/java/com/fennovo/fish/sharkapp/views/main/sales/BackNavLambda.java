/*
 * Click callback for the top-bar back button. invoke rejects a null clicked view with a
 * NullPointerException. Otherwise it navigates up on the NavController found from the view
 * captured at construction, and returns Unit.
 */
package com.fennovo.fish.sharkapp.views.main.sales;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackNavLambda extends Lambda implements Function1 {
    public final View view;

    public BackNavLambda(View view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        if (it != null) {
            Navigation.findNavController(this.view).navigateUp();
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
