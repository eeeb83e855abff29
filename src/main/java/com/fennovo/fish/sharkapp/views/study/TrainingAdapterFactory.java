package com.fennovo.fish.sharkapp.views.study;

import app.training.TrainingRecordAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new TrainingRecordAdapter. The shared INSTANCE keeps no state, so every
 * fragment's lazy delegate still gets its own adapter.
 */
public final class TrainingAdapterFactory extends Lambda<TrainingRecordAdapter> implements Function0<TrainingRecordAdapter> {
    public static final TrainingAdapterFactory INSTANCE = new TrainingAdapterFactory();

    public TrainingAdapterFactory() {
        super(0);
    }

    @Override
    public final TrainingRecordAdapter invoke() {
        return new TrainingRecordAdapter();
    }
}
