package com.fennovo.fish.sharkapp.views.main.billing;

import com.google.gson.Gson;

import g0.t.b.a;
import g0.t.c.i;

/**
 * Every invoke builds a new Gson; the provider itself is shared through INSTANCE.
 */
public final class GsonProvider extends i implements a {
    public GsonProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Gson();
    }

    public static final GsonProvider INSTANCE = new GsonProvider();
}
