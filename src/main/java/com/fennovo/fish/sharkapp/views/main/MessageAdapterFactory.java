package com.fennovo.fish.sharkapp.views.main;

import g0.t.b.a;
import g0.t.c.i;

/**
 * One shared instance. Each invoke returns a new MessageAdapter.
 */
public final class MessageAdapterFactory extends i implements a {
    public static final MessageAdapterFactory instance = new MessageAdapterFactory();

    public MessageAdapterFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new MessageFragment.MessageAdapter();
    }
}
