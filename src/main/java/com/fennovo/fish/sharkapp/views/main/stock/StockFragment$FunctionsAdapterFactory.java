/*
 * Builds a new FunctionsAdapter on each invoke. StockFragment hands this shared INSTANCE to
 * LazyKt.lazy, so each fragment builds its entrance-grid adapter once, on first use.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockFragment$FunctionsAdapterFactory extends Lambda implements Function0 {
    public static final StockFragment$FunctionsAdapterFactory INSTANCE = new StockFragment$FunctionsAdapterFactory();

    @Override
    public Object invoke() {
        return new StockFragment.FunctionsAdapter();
    }

    public StockFragment$FunctionsAdapterFactory() {
        super(0);
    }
}
