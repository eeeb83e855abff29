/*
 * Takes a photo through CameraActivity from a known frame and checks the result stored in
 * PictureModel. The frame is written to disk by CameraFrames before the activity starts. The photo
 * is then decoded back to a bitmap to check its size, that it is mirrored, and that a blue time
 * stamp appears in its bottom-right corner.
 */
package com.fennovo.fish.sharkapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.util.Base64;

import com.fennovo.fish.sharkapp.models.PictureModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.ids.ViewIds;

/**
 * Native graphics mode makes Bitmap pixels, compression and decoding real, which the pixel checks
 * below depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {

    @Test
    public void photoOfTheSuppliedFrameWithTimeStamp() throws Exception {
        // a 4:3 frame, black on the left and white on the right
        Bitmap frame = Bitmap.createBitmap(2400, 1800, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.BLACK);
        // Fills the right half, from x=1200 to 2399, with white.
        for (int y = 0; y < 1800; y++) for (int x = 1200; x < 2400; x++) frame.setPixel(x, y, Color.WHITE);
        // The frame must be on disk before the activity is built.
        CameraFrames.supply(frame);
        // Granting the camera permission up front keeps the activity from stopping to request it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(ViewIds.btn_shut).performClick();
        // Polls up to 100 times at 50 ms, about 5 seconds, sleeping and draining the main looper
        // until the activity finishes after the shot.
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The photo comes back as a Base64-encoded JPEG in a static field of PictureModel.
        byte[] jpeg = Base64.decode(PictureModel.lastBase64String, Base64.DEFAULT);
        Bitmap photo = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // 2400x1800 becomes 600x450, a quarter on each side, so the 4:3 shape is kept.
        assertEquals(600, photo.getWidth());
        assertEquals(450, photo.getHeight());
        // mirrored: white now on the left
        assertTrue(Color.red(photo.getPixel(100, 100)) > 200);
        assertTrue(Color.red(photo.getPixel(500, 100)) < 50);
        // the blue time stamp in the bottom-right corner
        int blue = 0;
        // Scans the region x 300–599, y 380–449 and counts strongly blue, low-red pixels;
        // requiring more than 100 keeps JPEG noise from deciding the result.
        for (int y = 380; y < 450; y++) for (int x = 300; x < 600; x++) {
            int p = photo.getPixel(x, y);
            if (Color.blue(p) > 150 && Color.red(p) < 100) blue++;
        }
        assertTrue(blue > 100);
    }
}
