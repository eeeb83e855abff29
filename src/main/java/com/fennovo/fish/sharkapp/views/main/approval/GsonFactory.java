/*
 * Builds a new Gson on each invoke; ApprovalAdapter passes the shared INSTANCE to lazy, so each
 * adapter builds one.
 */
package com.fennovo.fish.sharkapp.views.main.approval;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonFactory extends Lambda implements Function0 {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Object invoke() {
        return new Gson();
    }

    public GsonFactory() {
        super(0);
    }
}
