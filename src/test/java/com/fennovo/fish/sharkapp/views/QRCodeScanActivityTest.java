package com.fennovo.fish.sharkapp.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fennovo.fish.sharkapp.models.ProductSn;
import com.fennovo.fish.sharkapp.models.StoreCode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeScanActivityTest {

    /** Shows the camera a QR code holding text and opens the scan screen as the app does for the given type. */
    private static QRCodeScanActivity scan(int type, String text) throws Exception {
        // Supplied before the activity starts, so the first frame read on resume already holds the
        // code.
        CameraFrames.supplyQrCode(text);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QRCodeScanActivity.class).putExtra("type", type);
        // setup() runs create, start and resume, and resume is what queues the first frame decode.
        QRCodeScanActivity activity = Robolectric.buildActivity(QRCodeScanActivity.class, intent).setup().get();
        // Runs the queued main-thread work, including that decode; without this the activity would
        // not have finished by the next line.
        shadowOf(Looper.getMainLooper()).idle();
        // Every case, an invalid code included, must end the activity.
        assertTrue(activity.isFinishing());
        return activity;
    }

    @Test
    public void storeCodeForRegistering() throws Exception {
        QRCodeScanActivity activity = scan(0, "{\"storeId\":1,\"storeName\":\"旗舰店\",\"employeeId\":1}");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        StoreCode store = (StoreCode) shadowOf(activity).getResultIntent().getSerializableExtra("storeCode");
        assertEquals(1, store.getStoreId());
        assertEquals("旗舰店", store.getStoreName());
        assertEquals(1, store.employeeId);
    }

    @Test
    public void codeThatIsNoStore() throws Exception {
        QRCodeScanActivity activity = scan(0, "https://example.com/goods/42");
        assertEquals("不是有效的店铺二维码", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void rawTextForType1() throws Exception {
        QRCodeScanActivity activity = scan(1, "SN-2020-0815");
        // For type 1 the scanned text comes back unparsed, as a plain String extra.
        assertEquals("SN-2020-0815", shadowOf(activity).getResultIntent().getStringExtra("productSn"));
    }

    @Test
    public void productSnForType2() throws Exception {
        QRCodeScanActivity activity = scan(2, "{\"productSn\":\"SN-2020-0815\"}");
        // Type 2 uses the same "productSn" key as type 1, but the value is a Serializable
        // ProductSn parsed from the JSON.
        ProductSn sn = (ProductSn) shadowOf(activity).getResultIntent().getSerializableExtra("productSn");
        assertEquals("SN-2020-0815", sn.productSn);
    }
}
