/*
 * Builds a new GoodsAdapter on each invoke. StockFragment gives this INSTANCE to LazyKt.lazy, so
 * one adapter per fragment is created, on the first getGoodsAdapter call.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockFragment$GoodsAdapterFactory extends Lambda implements Function0 {
    public static final StockFragment$GoodsAdapterFactory INSTANCE = new StockFragment$GoodsAdapterFactory();

    @Override
    public Object invoke() {
        return new StockFragment.GoodsAdapter();
    }

    public StockFragment$GoodsAdapterFactory() {
        super(0);
    }
}
