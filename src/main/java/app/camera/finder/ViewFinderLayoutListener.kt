/*
 * Each time the attached TextureView's bounds change, recomputes its size and the display's
 * current rotation. It passes both, with the finder's orientation, to ViewFinder.transform so the
 * preview transform matches the new layout.
 */
package app.camera.finder

import android.util.Log
import android.util.Size
import android.view.TextureView
import android.view.View

class ViewFinderLayoutListener(private val finder: ViewFinder) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // The listener must be registered only on a TextureView, or this cast throws.
        val textureView = view as TextureView
        val size = Size(right - left, bottom - top)
        Log.d(ViewFinder.TAG, "View finder layout changed. Size: $size")

        val rotation = ViewFinder.getRotation(textureView.display)
        finder.transform(textureView, rotation, finder.orientation, size)
    }
}
