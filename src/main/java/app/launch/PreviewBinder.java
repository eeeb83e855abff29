/*
 * Builds a front-lens PreviewConfig and wraps the activity's texture view in a ViewFinder. It then
 * binds that finder's Preview, together with the activity's ImageCapture, to the activity's
 * lifecycle, which decides when CameraX opens and closes the camera.
 */
package app.launch;

import android.view.TextureView;

import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.PreviewConfig;

import app.camera.finder.ViewFinder;
import app.ids.ViewIds;

import com.fennovo.fish.sharkapp.views.CameraActivity;

import java.lang.ref.WeakReference;

/**
 * Binds the front camera to the capture screen: the preview, fitted to its texture view, and the screen's
 * ImageCapture. Runs once the texture view is in a window.
 */
public final class PreviewBinder implements Runnable {
    public final CameraActivity activity;

    public PreviewBinder(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        PreviewConfig config = new PreviewConfig.Builder().setLensFacing(CameraX.LensFacing.FRONT).build();
        TextureView textureView = (TextureView) this.activity._$_findCachedViewById(ViewIds.textureView);
        // The finder is not kept here; the listeners it registers on the view and the Preview each
        // hold it.
        ViewFinder finder = new ViewFinder(config, new WeakReference<>(textureView));
        CameraX.bindToLifecycle(this.activity, finder.getPreview(), (ImageCapture) this.activity.imageCapture.getValue());
    }
}
