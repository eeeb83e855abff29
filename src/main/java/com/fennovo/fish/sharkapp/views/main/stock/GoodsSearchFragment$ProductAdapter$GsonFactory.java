/*
 * Returns a new Gson on every invoke. ProductAdapter passes the shared INSTANCE to LazyKt.lazy, so
 * each adapter calls it once, at its first bind, and then reuses that Gson.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsSearchFragment$ProductAdapter$GsonFactory extends Lambda implements Function0 {
    public static final GoodsSearchFragment$ProductAdapter$GsonFactory INSTANCE = new GoodsSearchFragment$ProductAdapter$GsonFactory();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GoodsSearchFragment$ProductAdapter$GsonFactory() {
        super(0);
    }
}
