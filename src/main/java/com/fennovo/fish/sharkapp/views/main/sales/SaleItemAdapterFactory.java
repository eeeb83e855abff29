/*
 * Zero-argument factory whose shared INSTANCE is handed to the fragment's lazy product adapter.
 * Each invoke builds a new SaleItemAdapter with the arguments false and 1.
 */
package com.fennovo.fish.sharkapp.views.main.sales;

import app.sales.order.SaleItemAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaleItemAdapterFactory extends Lambda implements Function0 {
    public static final SaleItemAdapterFactory INSTANCE = new SaleItemAdapterFactory();

    public SaleItemAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new SaleItemAdapter(false, 1);
    }
}
