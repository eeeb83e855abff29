/*
 * Supplies the lazy initializer for RulesFragment's list adapter. It is one shared Function0 whose
 * invoke builds a new TrainingRecordAdapter every time it is called.
 */
package com.fennovo.fish.sharkapp.views.main.system;

import app.training.TrainingRecordAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TrainingListAdapterFactory extends Lambda implements Function0 {
	public static final TrainingListAdapterFactory INSTANCE;

	@Override
	public Object invoke() {
		return new TrainingRecordAdapter();
	}

	public TrainingListAdapterFactory() {
		super(0);
	}

	static {
		TrainingListAdapterFactory factory = new TrainingListAdapterFactory();
		INSTANCE = factory;
	}

}
