// Stands in for androidx.camera.core.UseCase of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another):
// the base of what CameraX.bindToLifecycle binds to the stand-in camera.
package androidx.camera.core;

import android.content.Context;

public abstract class UseCase {
    Context context;

    /** The camera is bound: from now on the use case works for this context. */
    void onBind(Context context) {
        this.context = context;
    }
}
