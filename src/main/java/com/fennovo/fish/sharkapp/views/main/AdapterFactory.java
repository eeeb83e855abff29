/*
 * Supplies a new EntranceAdapter on every invocation, as the zero-argument initializer behind
 * MainFragment's lazily created grid adapter.
 */
package com.fennovo.fish.sharkapp.views.main;

import app.main.view.EntranceAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EntranceAdapter();
    }
}
