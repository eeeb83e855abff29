/*
 * Factory for LazyKt.lazy that returns a new Gson on each call. BillingOrderAdapter's gsonLazy
 * invokes the shared INSTANCE once, so each adapter gets its own Gson.
 */
package com.fennovo.fish.sharkapp.views.main.billing;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public GsonProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new Gson();
    }

    public static final GsonProvider INSTANCE = new GsonProvider();
}
