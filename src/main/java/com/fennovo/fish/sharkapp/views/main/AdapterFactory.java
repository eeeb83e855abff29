package com.fennovo.fish.sharkapp.views.main;

import app.main.view.EntranceAdapter;

import g0.t.b.a;
import g0.t.c.i;

/**
 * One shared instance. Each invoke returns a new EntranceAdapter.
 */
public final class AdapterFactory extends i implements a {
    public static final AdapterFactory INSTANCE = new AdapterFactory();

    public AdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new EntranceAdapter();
    }
}
