// Stands in for the capture activity of the zxing Android scanner embedded in the app (com.google.zxing.client.android,
// published on no registry), the base of QRCodeScanActivity. While resumed it reads the camera's frames (CameraManager),
// shows each on the subclass's SurfaceView, decodes it with zxing core and hands the first code found to handleDecode.
package com.google.zxing.client.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

public abstract class CaptureActivity extends AppCompatActivity {
    private static final long FRAME_INTERVAL_MS = 500;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable decodeFrame = this::decodeFrame;
    private CameraManager cameraManager;

    /** Called on the main thread with the first code read; the scale is that of barcode to the frame. */
    public abstract void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    public abstract SurfaceView getSurfaceView();

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Beeps and vibrates once, to tell the user a code was read. */
    public void playBeepSoundAndVibrate() {
        new ToneGenerator(AudioManager.STREAM_MUSIC, ToneGenerator.MAX_VOLUME).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200L);
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        handler.post(decodeFrame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(decodeFrame);
        super.onPause();
    }

    private void decodeFrame() {
        Bitmap frame = cameraManager.readFrame();
        if (frame != null) {
            Canvas canvas = getSurfaceView().getHolder().lockCanvas();
            if (canvas != null) {
                canvas.drawBitmap(frame, null, getSurfaceView().getHolder().getSurfaceFrame(), null);
                getSurfaceView().getHolder().unlockCanvasAndPost(canvas);
            }
            int width = frame.getWidth(), height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            try {
                // Decodes on the main thread, whereas zxing's scanner decodes frames on a separate
                // decode thread.
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
                // Passes the whole frame with scale 1, whereas zxing's scanner passes a scaled
                // thumbnail and its scale.
                handleDecode(result, frame, 1f);
                return;
            } catch (NotFoundException e) {
                // no code in this frame: read the next one
            }
        }
        handler.postDelayed(decodeFrame, FRAME_INTERVAL_MS);
    }
}
