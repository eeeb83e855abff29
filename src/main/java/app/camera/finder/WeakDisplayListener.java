package app.camera.finder;

import e0.d.b.i2;

import java.lang.ref.WeakReference;

/**
 * Keeps the finder view and a weak reference. It adds no methods of its own.
 */
public final class WeakDisplayListener implements i2.d {
    public final FinderView finderView;
    public final WeakReference reference;

    public WeakDisplayListener(FinderView finderView, WeakReference weakReference) {
        this.finderView = finderView;
        this.reference = weakReference;
    }
}
