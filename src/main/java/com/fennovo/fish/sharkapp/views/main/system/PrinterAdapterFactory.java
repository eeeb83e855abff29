package com.fennovo.fish.sharkapp.views.main.system;

import app.system.settings.PrinterAdapter;

import g0.t.b.a;
import g0.t.c.i;

/**
 * Holds no state. Each invoke returns a new PrinterAdapter, and INSTANCE is shared.
 */
public final class PrinterAdapterFactory extends i implements a {
	public static final PrinterAdapterFactory INSTANCE;

	@Override
	public Object invoke() {
		return new PrinterAdapter();
	}

	public PrinterAdapterFactory() {
		super(0);
	}

	static {
		PrinterAdapterFactory factory = new PrinterAdapterFactory();
		INSTANCE = factory;
	}

}
