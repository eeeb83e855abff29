package com.fennovo.fish.sharkapp.views.main.system;

import app.training.TrainingRecordAdapter;

import g0.t.b.a;
import g0.t.c.i;

/**
 * Holds no state. Each invoke builds a new TrainingRecordAdapter, and INSTANCE is reused.
 */
public final class TrainingListAdapterFactory extends i implements a {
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
