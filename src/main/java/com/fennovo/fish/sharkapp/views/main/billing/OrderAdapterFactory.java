/*
 * Lazy factory behind BillingFragment's orderAdapterLazy. Each invoke creates a new, empty
 * BillingOrderAdapter; the Lazy calls it once per fragment, so one adapter serves every view that
 * fragment builds.
 */
package com.fennovo.fish.sharkapp.views.main.billing;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OrderAdapterFactory extends Lambda implements Function0 {
    @Override
    public Object invoke() {
        return new BillingFragment.BillingOrderAdapter();
    }

    public OrderAdapterFactory() {
        super(0);
    }

    public static final OrderAdapterFactory INSTANCE = new OrderAdapterFactory();
}
