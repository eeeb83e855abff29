/*
 * Supplies the lazy initializer for PrinterFragment's adapter. It is one shared Function0 whose
 * invoke builds a new PrinterAdapter each time it runs.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import app.system.settings.PrinterAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrinterAdapterFactory extends Lambda implements Function0 {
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
