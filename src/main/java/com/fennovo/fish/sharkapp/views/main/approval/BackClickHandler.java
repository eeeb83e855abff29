/*
 * Kotlin click callback that navigates up from the view captured at construction; invoke requires
 * a non-null clicked view but does not otherwise use it.
 */
package com.fennovo.fish.sharkapp.views.main.approval;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackClickHandler extends Lambda implements Function1 {
    public final View view;

    @Override
    public Object invoke(Object o) {
        if ((View) o == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        Navigation.findNavController((View) view).navigateUp();
        return Unit.INSTANCE;
    }

    public BackClickHandler(View view) {
        super(1);
        this.view = view;
    }
}
