/*
 * Ties the finder's display listener to the view's window: it is registered with the display
 * manager on attach and unregistered on detach. Display changes therefore reach the finder only
 * while the view is attached.
 */
package app.camera.finder;

import android.hardware.display.DisplayManager;
import android.view.View;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final ViewFinder finderView;

    @Override
    public void onViewAttachedToWindow(View view) {
        DisplayManager displayManager = this.finderView.getDisplayManager();
        ViewFinder finderView = this.finderView;
        // A null handler makes the display manager call back on the calling thread's looper.
        displayManager.registerDisplayListener(finderView.displayListener, null);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        DisplayManager displayManager = this.finderView.getDisplayManager();
        ViewFinder finderView = this.finderView;
        displayManager.unregisterDisplayListener(finderView.displayListener);
    }

    public AttachStateListener(ViewFinder finderView) {
        this.finderView = finderView;
    }
}
