/*
 * Zero-argument function that returns a new Gson on each call; lazy calls it once to give each
 * adapter one Gson.
 */
package com.fennovo.fish.sharkapp.views.main.stock;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonProvider extends Lambda implements Function0 {
    public static final GsonProvider INSTANCE = new GsonProvider();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GsonProvider() {
        super(0);
    }
}
