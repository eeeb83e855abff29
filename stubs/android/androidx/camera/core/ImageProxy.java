// Stands in for androidx.camera.core.ImageProxy of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another): a captured image.
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy {
    /**
     * Only the planes are offered; CameraX's ImageProxy also has close(), getWidth(), getHeight()
     * and getFormat().
     */
    PlaneProxy[] getPlanes();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
