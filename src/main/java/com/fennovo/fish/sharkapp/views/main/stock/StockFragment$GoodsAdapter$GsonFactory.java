/*
 * Returns a new Gson on every invoke. GoodsAdapter passes the shared INSTANCE to LazyKt.lazy, so
 * each adapter makes one Gson, at its first bind, and reuses it.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StockFragment$GoodsAdapter$GsonFactory extends Lambda implements Function0 {
    public static final StockFragment$GoodsAdapter$GsonFactory INSTANCE = new StockFragment$GoodsAdapter$GsonFactory();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public StockFragment$GoodsAdapter$GsonFactory() {
        super(0);
    }
}
