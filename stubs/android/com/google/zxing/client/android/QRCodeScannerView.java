// Stands in for QRCodeScannerView of the zxing Android scanner embedded in the app (com.google.zxing.client.android,
// published on no registry): the viewfinder over the camera preview, a square window with a scan line moving down it
// while the camera runs.
package com.google.zxing.client.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.client.android.camera.CameraManager;

public final class QRCodeScannerView extends View {
    private final Paint paint = new Paint();
    private CameraManager cameraManager;
    private int scanLine;

    public QRCodeScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF00C853);
        paint.setStrokeWidth(4);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
        invalidate();
    }

    /** Stops drawing once the camera is gone. */
    public void release() {
        cameraManager = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cameraManager == null) return;
        int side = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - side) / 2, top = (getHeight() - side) / 2;
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(left, top, left + side, top + side, paint);
        scanLine = (scanLine + 8) % side;
        canvas.drawLine(left, top + scanLine, left + side, top + scanLine, paint);
        postInvalidateDelayed(40);
    }
}
