package com.fennovo.fish.sharkapp.views.study;

import com.fennovo.fish.sharkapp.views.training.TrainingListAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke returns a new TrainingListAdapter. The shared INSTANCE keeps no state, so every
 * fragment's lazy delegate still gets its own adapter.
 */
public final class TrainingAdapterFactory extends Lambda<TrainingListAdapter> implements Function0<TrainingListAdapter> {
    public static final TrainingAdapterFactory INSTANCE = new TrainingAdapterFactory();

    public TrainingAdapterFactory() {
        super(0);
    }

    @Override
    public final TrainingListAdapter invoke() {
        return new TrainingListAdapter();
    }
}
