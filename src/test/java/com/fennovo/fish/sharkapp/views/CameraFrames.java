/*
 * Lets tests control what the camera sees by writing a PNG into the app's external DCIM folder.
 * The camera code reads that file as its frame. supplyQrCode renders text as a QR code bitmap and
 * passes it through the same supply path.
 */
package com.fennovo.fish.sharkapp.views;

import android.graphics.Bitmap;
import android.os.Environment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

/** Supplies a camera frame as a user would: an image file put into the app's external DCIM folder. */
public final class CameraFrames {
    /**
     * Always writes to frame.png, so each call replaces the previous frame and the last one
     * supplied is the one used.
     */
    public static void supply(Bitmap frame) throws IOException {
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_DCIM);
        try (FileOutputStream out = new FileOutputStream(new File(dir, "frame.png"))) {
            // PNG is lossless, so the frame's pixels reach the camera code unchanged.
            frame.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Puts a QR code holding text in front of the camera (needs native graphics). */
    public static void supplyQrCode(String text) throws IOException, WriterException {
        // A 300x300 matrix; the UTF-8 hint lets non-ASCII text be encoded.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // A set module becomes opaque black and an unset one opaque white.
        for (int y = 0; y < 300; y++) for (int x = 0; x < 300; x++) frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        supply(frame);
    }
}
