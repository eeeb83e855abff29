// Stands in for androidx.camera.core.ImageCaptureConfig of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another). The stand-in
// camera has one lens and takes each photo at the supplied image's own size, so only the target rotation counts.
package androidx.camera.core;

public final class ImageCaptureConfig {
    final int targetRotation;

    ImageCaptureConfig(int targetRotation) {
        this.targetRotation = targetRotation;
    }

    public static final class Builder {
        private int targetRotation;

        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public Builder setTargetAspectRatio(AspectRatio aspectRatio) {
            return this;
        }

        public Builder setCaptureMode(ImageCapture.CaptureMode captureMode) {
            return this;
        }

        /** One of Surface.ROTATION_0 .. ROTATION_270. */
        public Builder setTargetRotation(int rotation) {
            targetRotation = rotation;
            return this;
        }

        public ImageCaptureConfig build() {
            return new ImageCaptureConfig(targetRotation);
        }
    }
}
