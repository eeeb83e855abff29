/*
 * Zero-argument lambda that builds an ArrayAdapter for the stored context using the platform
 * simple_list_item_1 row layout; SectionSearchLayout passes it to LazyKt.lazy, so the suggestion
 * adapter is made on first use.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import android.content.Context;
import android.widget.ArrayAdapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdapterFactory extends Lambda implements Function0 {
    public final Context context;

    @Override
    public final ArrayAdapter invoke() {
        return new ArrayAdapter(this.context, android.R.layout.simple_list_item_1);
    }

    public AdapterFactory(Context context) {
        super(0);
        this.context = context;
    }
}
