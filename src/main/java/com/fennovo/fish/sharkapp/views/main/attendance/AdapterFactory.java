/*
 * Supplies a fresh RecordPunchFragment.Adapter each time invoke is called; its single shared
 * INSTANCE is handed to a lazy delegate, so the adapter is built on first access.
 */
package com.fennovo.fish.sharkapp.views.main.attendance;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {

    public static final AdapterFactory INSTANCE;
    @Override
    public Object invoke() {
        return new RecordPunchFragment.Adapter();
    }
    public AdapterFactory() {
        super(0);
    }

    static {
        AdapterFactory factory = new AdapterFactory();
        INSTANCE = factory;
    }
}
