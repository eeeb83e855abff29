// Stands in for androidx.camera.core.AspectRatio of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another).
package androidx.camera.core;

public enum AspectRatio {
    /**
     * Only 4:3 exists here; the CameraX enum also has RATIO_16_9.
     */
    RATIO_4_3
}
