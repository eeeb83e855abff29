/*
 * Holds the most recent picture process-wide as a Base64 string and a Bitmap in static fields, so
 * every caller shares them, whether through INSTANCE or the fields directly. The two values are
 * set separately, and nothing keeps them in step.
 */
package com.fennovo.fish.sharkapp.models;

import android.graphics.Bitmap;

public final class PictureModel {

    public static String lastBase64String;
    public static Bitmap lastBitmap;
    public static final PictureModel INSTANCE;

    public final String getLastBase64String() {
        return lastBase64String;
    }

    public final Bitmap getLastBitmap() {
        return lastBitmap;
    }

    public final void setLastBase64String(String value) {

        lastBase64String = value;
    }

    public final void setLastBitmap(Bitmap value) {

        lastBitmap = value;
    }

    static {
        PictureModel instance = new PictureModel();
        INSTANCE = instance;
    }
}
