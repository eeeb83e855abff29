// Stands in for androidx.camera.core.Preview of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another). When bound it hands
// its listener the texture the camera streams into: 640x480, as the sensor gives it. The stand-in camera streams
// no frames into it; photos come from ImageCapture.
package androidx.camera.core;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.Size;

public final class Preview extends UseCase {
    private OnPreviewOutputUpdateListener listener;

    public interface OnPreviewOutputUpdateListener {
        void onUpdated(PreviewOutput output);
    }

    public static final class PreviewOutput {
        private final SurfaceTexture surfaceTexture;
        private final Size textureSize;

        PreviewOutput(SurfaceTexture surfaceTexture, Size textureSize) {
            this.surfaceTexture = surfaceTexture;
            this.textureSize = textureSize;
        }

        public SurfaceTexture getSurfaceTexture() {
            return surfaceTexture;
        }

        public Size getTextureSize() {
            return textureSize;
        }
    }

    /**
     * The config is ignored here, whereas CameraX's Preview takes its settings from it.
     */
    public Preview(PreviewConfig config) {
    }

    public void setOnPreviewOutputUpdateListener(OnPreviewOutputUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    void onBind(Context context) {
        super.onBind(context);
        SurfaceTexture texture = new SurfaceTexture(0);
        texture.detachFromGLContext();
        texture.setDefaultBufferSize(640, 480);
        listener.onUpdated(new PreviewOutput(texture, new Size(640, 480)));
    }
}
