// Stands in for CameraManager of the zxing Android scanner embedded in the app (com.google.zxing.client.android,
// published on no registry). The camera is a folder: each frame is the newest image file in the app's external
// DCIM folder (Context.getExternalFilesDir(Environment.DIRECTORY_DCIM)), put there by the user or a test.
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

public final class CameraManager {
    private final Context context;

    public CameraManager(Context context) {
        this.context = context;
    }

    /** The current frame: the newest image in the folder, or null while it holds none. */
    public Bitmap readFrame() {
        File newest = null;
        for (File file : context.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles()) {
            if (newest == null || file.lastModified() > newest.lastModified()) newest = file;
        }
        return newest == null ? null : BitmapFactory.decodeFile(newest.getPath());
    }
}
