// Stands in for androidx.camera.core.CameraX of CameraX 1.0.0-alpha (no registry serves that API; 1.x has another). The device has one stand-in
// camera (see ImageCapture, Preview); binding starts the use cases at once, for the lifecycle owner's context.
package androidx.camera.core;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;

public final class CameraX {
    public enum LensFacing {
        FRONT
    }

    public static void bindToLifecycle(LifecycleOwner lifecycleOwner, UseCase... useCases) {
        // The owner is cast to Context, so an owner that is not a Context throws here, whereas
        // CameraX accepts any LifecycleOwner.
        for (UseCase useCase : useCases) useCase.onBind((Context) lifecycleOwner);
    }
}
