package com.fennovo.fish.sharkapp.views.main.billing;

import g0.t.b.a;
import g0.t.c.i;

/**
 * Every invoke returns a new BillingOrderAdapter; BillingFragment passes INSTANCE in its
 * constructor.
 */
public final class OrderAdapterFactory extends i implements a {
    @Override
    public Object invoke() {
        return new BillingFragment.BillingOrderAdapter();
    }

    public OrderAdapterFactory() {
        super(0);
    }

    public static final OrderAdapterFactory INSTANCE = new OrderAdapterFactory();
}
