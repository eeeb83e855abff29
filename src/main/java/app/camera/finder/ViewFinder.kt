/*
 * Keeps a TextureView showing the CameraX preview upright and filling the view. The constructor
 * registers listeners on the view and the Preview, each given this finder. transform is the only
 * place the view's matrix is set, fed the display rotation, the buffer size held in orientation,
 * and the view size.
 */
package app.camera.finder

import android.content.Context
import android.graphics.Matrix
import android.hardware.display.DisplayManager
import android.util.Size
import android.view.Display
import android.view.TextureView
import androidx.camera.core.Preview
import androidx.camera.core.PreviewConfig
import java.lang.ref.WeakReference

/**
 * Fits the camera preview to a TextureView: builds the Preview whose output goes to the view and keeps the view's
 * transform matched to the display rotation and the preview buffer, on each output, layout and display change.
 */
class ViewFinder(config: PreviewConfig, viewFinderRef: WeakReference<TextureView>) {
    /**
     * Built from the config when the finder is made; PreviewBinder hands it to CameraX through
     * getPreview.
     */
    val preview = Preview(config)
    val displayManager: DisplayManager

    /** Size of the preview buffer, landscape as the sensor gives it. */
    var orientation = Size(0, 0)

    /**
     * Exposed as a plain field for Java callers; nothing in this class registers it with
     * displayManager.
     */
    @JvmField
    val displayListener = object : DisplayManager.DisplayListener {
        override fun onDisplayAdded(displayId: Int) = Unit
        override fun onDisplayRemoved(displayId: Int) = Unit
        override fun onDisplayChanged(displayId: Int) {
            val view = viewFinderRef.get() ?: return
            // Display events arrive for every display, so only a change to the view's own display
            // refits it.
            if (view.display.displayId == displayId) {
                transform(view, getRotation(view.display), orientation, Size(view.width, view.height))
            }
        }
    }

    init {
        // The view must still be reachable when the finder is built; the !! throws otherwise.
        val view = viewFinderRef.get()!!
        displayManager = view.context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
        view.addOnAttachStateChangeListener(AttachStateListener(this))
        view.addOnLayoutChangeListener(ViewFinderLayoutListener(this))
        // The output listener gets the weak reference, not the view, so it does not keep the view
        // alive either.
        preview.setOnPreviewOutputUpdateListener(WeakDisplayListener(this, viewFinderRef))
    }

    /** Turns the preview back by the display [rotation] and scales it to fill [size] at the buffer's aspect ratio. */
    fun transform(view: TextureView, rotation: Int, orientation: Size, size: Size) {
        val centerX = size.width / 2f
        val centerY = size.height / 2f
        // on an upright display the landscape buffer stands a quarter turned
        val buffer = if (rotation % 180 == 0) Size(orientation.height, orientation.width) else orientation
        // The larger ratio makes the buffer cover the view and crops the overflow. Example: a
        // 1080x1920 view and a 480x640 buffer give max(2.25, 3) = 3, so the buffer is drawn
        // 1440x1920 and 360 px are cut across.
        val scale = maxOf(size.width.toFloat() / buffer.width, size.height.toFloat() / buffer.height)
        val matrix = Matrix()
        // A TextureView by default stretches the buffer to its own size, so each axis is scaled by
        // drawn size over view size: here 1440/1080 ≈ 1.33 across and 1920/1920 = 1 down.
        matrix.setScale(buffer.width * scale / size.width, buffer.height * scale / size.height, centerX, centerY)
        matrix.postRotate(-rotation.toFloat(), centerX, centerY)
        view.setTransform(matrix)
    }

    /**
     * Display.rotation counts quarter turns from 0 to 3, so getRotation gives 0, 90, 180 or 270.
     */
    companion object {
        const val TAG = "ViewFinder"

        /** The display's rotation in degrees. */
        fun getRotation(display: Display): Int = display.rotation * 90
    }
}
