// Stands in for androidx.camera.core.ImageCapture of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another). The camera is a
// folder: a photo is the newest image file in the app's external DCIM folder
// (Context.getExternalFilesDir(Environment.DIRECTORY_DCIM)), put there by the user or a test, handed over as a JPEG
// in plane 0 like a camera's. Its sensor sits upright, so the rotation to apply is the target rotation.
package androidx.camera.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    private final ImageCaptureConfig config;

    public enum CaptureMode {
        MIN_LATENCY
    }

    public abstract static class OnImageCapturedListener {
        public void onCaptureSuccess(ImageProxy image, int rotationDegrees) {
        }
    }

    public ImageCapture(ImageCaptureConfig config) {
        this.config = config;
    }

    public void takePicture(Executor executor, OnImageCapturedListener listener) {
        executor.execute(() -> {
            File newest = null;
            for (File file : context.getExternalFilesDir(Environment.DIRECTORY_DCIM).listFiles()) {
                if (newest == null || file.lastModified() > newest.lastModified()) newest = file;
            }
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // With no file in the folder, newest is null and this throws a NullPointerException on
            // the executor, whereas CameraX reports a failed capture to the listener's onError,
            // which this stub lacks.
            BitmapFactory.decodeFile(newest.getPath()).compress(Bitmap.CompressFormat.JPEG, 95, jpeg);
            ByteBuffer buffer = ByteBuffer.wrap(jpeg.toByteArray());
            listener.onCaptureSuccess(() -> new ImageProxy.PlaneProxy[]{() -> buffer}, config.targetRotation * 90);
        });
    }
}
