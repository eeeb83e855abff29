/*
 * Supplies a new MessageFragment.MessageAdapter on each invocation and serves as the lazy
 * initializer for MessageFragment's message list adapter.
 */
package com.fennovo.fish.sharkapp.views.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageAdapterFactory extends Lambda implements Function0 {
    public static final MessageAdapterFactory instance = new MessageAdapterFactory();

    public MessageAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MessageFragment.MessageAdapter();
    }
}
