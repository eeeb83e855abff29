/*
 * Shared zero-argument function whose only job is to return a new GoodsCheckFragment.CheckAdapter
 * on each call. The fragment hands it to a lazy holder, so only one adapter is built per fragment.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckAdapterFactory extends Lambda implements Function0 {
    public static final CheckAdapterFactory INSTANCE = new CheckAdapterFactory();

    @Override
    public Object invoke() {
        return new GoodsCheckFragment.CheckAdapter();
    }

    public CheckAdapterFactory() {
        super(0);
    }
}
