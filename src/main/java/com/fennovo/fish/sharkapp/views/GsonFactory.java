/*
 * Creates a new default Gson on each call, for use as a Kotlin lazy initializer.
 */
package com.fennovo.fish.sharkapp.views;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;

public final class GsonFactory implements Function0<Gson> {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Gson invoke() {
        return new Gson();
    }
}
