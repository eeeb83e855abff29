/*
 * Shared zero-argument lambda that PicChooserLayout's lazy property calls to create a
 * PictureAdapter; INSTANCE is built once in the static initializer, while each layout's own lazy
 * still produces a separate adapter.
 */
package com.fennovo.fish.sharkapp.libs.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PictureAdapterFactory extends Lambda implements Function0 {
    public static final PictureAdapterFactory INSTANCE;

    public PictureAdapterFactory() {
        super(0);
    }

    @Override
    public final PicChooserLayout.PictureAdapter invoke() {
        return new PicChooserLayout.PictureAdapter();
    }

    static {
        PictureAdapterFactory factory = new PictureAdapterFactory();
        INSTANCE = factory;
    }
}
