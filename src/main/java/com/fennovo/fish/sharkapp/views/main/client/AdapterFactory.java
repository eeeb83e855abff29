/*
 * Supplies a new ReconciliationFragment.DataAdapter whenever a fragment's lazy adapter property is
 * first read; the one shared INSTANCE keeps no state of its own.
 */
package com.fennovo.fish.sharkapp.views.main.client;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ReconciliationFragment.DataAdapter();
    }
}
