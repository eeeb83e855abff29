/*
 * Shared zero-argument function that creates a new stock list adapter on each call; the fragment's
 * lazy calls it once per fragment.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockAdapterFactory extends Lambda implements Function0 {
    public static final StockAdapterFactory INSTANCE = new StockAdapterFactory();

    @Override
    public Object invoke() {
        return new EnterManagerFragment.StockAdapter();
    }

    public StockAdapterFactory() {
        super(0);
    }
}
