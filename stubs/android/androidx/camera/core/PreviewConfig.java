// Stands in for androidx.camera.core.PreviewConfig of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another). The stand-in
// camera has one lens.
package androidx.camera.core;

public final class PreviewConfig {
    public static final class Builder {
        public Builder setLensFacing(CameraX.LensFacing lensFacing) {
            return this;
        }

        public PreviewConfig build() {
            return new PreviewConfig();
        }
    }
}
