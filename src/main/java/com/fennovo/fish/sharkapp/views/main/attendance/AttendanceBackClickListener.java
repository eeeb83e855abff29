/*
 * Click callback that navigates up from the destination holding the captured view; invoke ignores
 * its argument and returns Unit, as a Kotlin one-argument function must.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import android.view.View;

import androidx.navigation.Navigation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AttendanceBackClickListener extends Lambda implements Function1 {

    @Override
    public Object invoke(Object it) {
        Navigation.findNavController(view).navigateUp();
        return Unit.INSTANCE;
    }
    public AttendanceBackClickListener(View view) {
        super(1);
        this.view = view;
    }
    public final View view;
}
