/*
 * Opens a front-camera capture screen. When the permission request emits, a preview binder is
 * posted to the texture view; the shutter button then shows a wait dialog and takes one picture.
 * The capture listener turns the frame into a mirrored, timestamped bitmap and stores its Base64
 * form in PictureModel. It then finishes with RESULT_OK. The dialog and the ImageCapture use case
 * are built lazily on first read and shared by the click handler, the capture callback and
 * onDestroy.
 */
package com.fennovo.fish.sharkapp.views;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Display;
import android.view.TextureView;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraX;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureConfig;
import androidx.camera.core.ImageProxy;
import androidx.lifecycle.Observer;

import app.ids.ViewIds;
import app.launch.PreviewBinder;
import app.permission.LivePermissionRequester;
import app.util.Extensions;
import app.util.UiHelpers;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.PictureModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executors;

public final class CameraActivity extends AppCompatActivity {

    /**
     * Both lazies build their object on the first getValue and return that same instance
     * afterwards, so the shutter click, the capture callback and onDestroy all see one dialog and
     * one ImageCapture.
     */
    public final Lazy loadingDialog;
    public final Lazy imageCapture;
    /**
     * One listener instance is passed to every takePicture call.
     */
    public final ImageCaptureListener captureListener;
    /**
     * Created on the first lookup; maps view ids to found views.
     */
    public HashMap _$_findViewCache;

    /**
     * Static bridge that lets the inner classes reach the lazy dialog; reading it creates the
     * dialog if it does not exist yet.
     */
    public static final QMUITipDialog access$getLoadingDialog$p(CameraActivity cameraActivity) {
        Lazy lazy = cameraActivity.loadingDialog;
        return (QMUITipDialog) lazy.getValue();
    }

    public static final Bitmap access$processImage(CameraActivity cameraActivity, ImageProxy image, int rotationDegrees) {
        return cameraActivity.processImage(image, rotationDegrees);
    }

    // Decodes the captured frame, mirrors it and stamps the capture time in the bottom-right corner
    public final Bitmap processImage(ImageProxy image, int rotationDegrees) {
        ImageProxy.PlaneProxy plane = image.getPlanes()[0];
        // Sized as limit minus position, so only the bytes not yet read from the buffer are
        // copied.
        byte[] bArr = new byte[plane.getBuffer().limit() - plane.getBuffer().position()];
        plane.getBuffer().get(bArr);
        int length = bArr.length;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of each side, so a 1600x1200 frame becomes 400x300, one sixteenth
        // of the pixels.
        options.inSampleSize = 4;
        // BitmapFactory decodes compressed image bytes, so the first plane is expected to hold an
        // encoded picture such as JPEG rather than raw pixel rows.
        Bitmap decodeByteArray = BitmapFactory.decodeByteArray(bArr, 0, length, options);
        Matrix matrix = new Matrix();
        matrix.postRotate((float) rotationDegrees);
        // Rotation is applied first so the picture is upright, then postScale(-1, 1) flips it left
        // to right.
        matrix.postScale(-1.0f, 1.0f);
        // Width and height passed here are the decoded size; the result has the rotated size, and
        // the matrix overload returns an immutable bitmap.
        Bitmap createBitmap = Bitmap.createBitmap(decodeByteArray, 0, 0, decodeByteArray.getWidth(), decodeByteArray.getHeight(), matrix, true);
        decodeByteArray.recycle();
        // Flag 1 is ANTI_ALIAS_FLAG, and -16776961 is 0xFF0000FF, opaque blue.
        Paint paint = new Paint(1);
        paint.setColor(-16776961);
        paint.setTextSize(40.0f);
        // Canvas needs a mutable bitmap, so the text goes onto an ARGB_8888 copy and the
        // intermediate bitmap is recycled once drawing is done.
        Bitmap copy = createBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(copy);
        String timestamp = Extensions.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        Rect rect = new Rect();
        paint.getTextBounds(timestamp, 0, timestamp.length(), rect);
        // x puts the text's right end 20 px from the right edge and y puts the baseline half a
        // text height above the bottom; in a 1200x900 bitmap with 360x30 bounds, drawing starts at
        // (820, 885).
        canvas.drawText(timestamp, ((float) createBitmap.getWidth()) - ((float) rect.width()) - 20.0f, ((float) createBitmap.getHeight()) - (((float) rect.height()) / 2.0f), paint);
        createBitmap.recycle();
        return copy;
    }

    /**
     * A null lookup is stored too, but since get then returns null it is looked up again on the
     * next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public CameraActivity() {
        // Nothing is built here: the dialog needs the activity as context and the capture config
        // reads the texture view's display, so both wait until first use.
        this.loadingDialog = LazyKt.lazy(new LoadingDialogFactory());
        this.imageCapture = LazyKt.lazy(new ImageCaptureFactory());
        this.captureListener = new ImageCaptureListener();
    }

    final class LoadingDialogFactory implements Function0<QMUITipDialog> {
        @Override
        public QMUITipDialog invoke() {
            return UiHelpers.buildTip(new QMUITipDialog.Builder(CameraActivity.this), 1, "请稍候");
        }
    }

    final class ImageCaptureFactory implements Function0<ImageCapture> {
        @Override
        public ImageCapture invoke() {
            ImageCaptureConfig.Builder builder = new ImageCaptureConfig.Builder();
            // Front lens with MIN_LATENCY mode favours a quick capture over image quality.
            builder.setLensFacing(CameraX.LensFacing.FRONT);
            // Target a 4:3 aspect ratio
            AspectRatio aspectRatio = AspectRatio.RATIO_4_3;
            builder.setTargetAspectRatio(aspectRatio);
            builder.setCaptureMode(ImageCapture.CaptureMode.MIN_LATENCY);
            // The target rotation comes from the texture view's display, so the view must be
            // attached when this lazy is first read; getDisplay returns null for a detached view.
            TextureView view = (TextureView) CameraActivity.this._$_findCachedViewById(ViewIds.textureView);
            Display display = view.getDisplay();
            builder.setTargetRotation(display.getRotation());
            ImageCaptureConfig config = builder.build();
            return new ImageCapture(config);
        }
    }

    final class ImageCaptureListener extends ImageCapture.OnImageCapturedListener {
        @Override
        public void onCaptureSuccess(ImageProxy image, int rotationDegrees) {
            // Decoding and Base64 encoding run on the capture executor before the UI hop. The
            // result goes into the shared PictureModel, not into a result Intent.
            Bitmap bitmap = access$processImage(CameraActivity.this, image, rotationDegrees);
            PictureModel.INSTANCE.setLastBase64String(Extensions.toBase64(bitmap));
            // Runs on the capture executor, so the UI work is posted back to the main thread
            CameraActivity.this.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // If the activity is already finishing, setting the result and finishing are
                    // skipped, and onDestroy dismisses the dialog instead.
                    if (!CameraActivity.this.isFinishing()) {
                        access$getLoadingDialog$p(CameraActivity.this).dismiss();
                        CameraActivity.this.setResult(-1);
                        CameraActivity.this.finish();
                    }
                }
            });
            super.onCaptureSuccess(image, rotationDegrees);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_camera);
        // The emitted value is not inspected: any emission posts PreviewBinder, and View.post
        // holds it until the texture view is attached.
        new LivePermissionRequester(this).requestPermissions(new String[]{"android.permission.CAMERA"}).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                ((TextureView) CameraActivity.this._$_findCachedViewById(ViewIds.textureView)).post(new PreviewBinder(CameraActivity.this));
            }
        });
    }

    @Override
    public void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        ((Button) _$_findCachedViewById(ViewIds.btn_shut)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The dialog is shown before takePicture so it stays up while the capture runs;
                // the capture callback dismisses it.
                access$getLoadingDialog$p(CameraActivity.this).show();
                // Each click builds a new single-thread executor, and the listener callbacks run
                // on it, off the main thread.
                Lazy lazy = CameraActivity.this.imageCapture;
                ((ImageCapture) lazy.getValue()).takePicture(Executors.newSingleThreadExecutor(), CameraActivity.this.captureListener);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // If the shutter was never pressed, reading the lazy here creates the dialog just to
        // dismiss it.
        Lazy lazy = this.loadingDialog;
        ((QMUITipDialog) lazy.getValue()).dismiss();
    }
}
