package com.fennovo.fish.sharkapp.views;

import android.graphics.Bitmap;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Supplies a camera frame as a user would: an image file put into the app's external DCIM folder. */
final class CameraFrames {
    static void supply(Bitmap frame) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "frame.png"))) {
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
