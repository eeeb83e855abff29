/*
 * Creates a new ProductAdapter on each invoke. GoodsSearchFragment passes the shared INSTANCE to
 * LazyKt.lazy, so each fragment builds one adapter, on its first getProductAdapter call.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GoodsSearchFragment$ProductAdapterFactory extends Lambda implements Function0 {
    public static final GoodsSearchFragment$ProductAdapterFactory INSTANCE = new GoodsSearchFragment$ProductAdapterFactory();

    @Override
    public Object invoke() {
        return new GoodsSearchFragment.ProductAdapter();
    }

    public GoodsSearchFragment$ProductAdapterFactory() {
        super(0);
    }
}
