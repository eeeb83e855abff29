package app.camera.finder;

import android.util.Size;
import android.view.TextureView;
import android.view.ViewGroup;

import androidx.camera.core.Preview;

import java.lang.ref.WeakReference;

/**
 * Puts each preview output on the finder's texture view, held weakly, and fits it.
 */
public final class WeakDisplayListener implements Preview.OnPreviewOutputUpdateListener {
    public final ViewFinder finderView;
    public final WeakReference reference;

    public WeakDisplayListener(ViewFinder finderView, WeakReference weakReference) {
        this.finderView = finderView;
        this.reference = weakReference;
    }

    @Override
    public void onUpdated(Preview.PreviewOutput output) {
        TextureView view = (TextureView) this.reference.get();
        if (view == null) return;
        // Taken out of its window and put back, the view draws from the new texture
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.removeView(view);
        parent.addView(view, 0);
        view.setSurfaceTexture(output.getSurfaceTexture());
        this.finderView.setOrientation(output.getTextureSize());
        this.finderView.transform(view, ViewFinder.Companion.getRotation(view.getDisplay()), output.getTextureSize(), new Size(view.getWidth(), view.getHeight()));
    }
}
