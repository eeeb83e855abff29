/*
 * Scans a QR code on top of the zxing CaptureActivity and returns what it read, chosen by the
 * integer type extra. Type 0 expects store-code JSON and type 2 product JSON, both parsed with a
 * lazily built Gson; type 1 passes the raw text through. onCreate wires the surface and scanner
 * views, onResume gives the scanner view the current camera manager, and onDestroy releases the
 * scanner view.
 */
package com.fennovo.fish.sharkapp.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import androidx.core.os.BundleKt;

import app.ids.ViewIds;
import app.util.Extensions;
import app.util.UiHelpers;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.QRCodeScannerView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.ProductSn;
import com.fennovo.fish.sharkapp.models.StoreCode;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.HashMap;

public final class QRCodeScanActivity extends CaptureActivity {
    /**
     * Built on first parse, so a scan of type 1 never creates a Gson.
     */
    public final Lazy gson = LazyKt.lazy(GsonFactory.INSTANCE);
    public HashMap _$_findViewCache;
    /**
     * Both view fields are assigned in onCreate and are null before it runs.
     */
    public QRCodeScannerView qrCodeScannerView;
    public SurfaceView surfaceView;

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

    @Override
    public void handleDecode(Result rawResult, Bitmap bitmap, float f) {
        playBeepSoundAndVibrate();
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra reads as 0, so the store-code path is the default; types other than
            // 0, 1 and 2 set no result.
            int intExtra = intent.getIntExtra("type", 0);
            Intent intent2;
            Object obj;
            if (intExtra != 0) {
                if (intExtra == 1) {
                    intent2 = new Intent();
                    Pair[] pairs = new Pair[1];
                    String text = rawResult.getText();
                    // Type 1 returns the scanned text unchanged as a String, with no validation.
                    pairs[0] = new Pair("productSn", text);
                    intent2.putExtras(BundleKt.bundleOf(pairs));
                    setResult(-1, intent2);
                } else if (intExtra == 2) {
                    String text = rawResult.getText();
                    try {
                        // Malformed JSON throws and is caught, and an empty payload makes Gson
                        // return null; both lead to the toast.
                        obj = ((Gson) this.gson.getValue()).fromJson(text, ProductSn.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                        obj = null;
                    }
                    ProductSn productSn = (ProductSn) obj;
                    if (productSn == null) {
                        // An invalid code only shows a toast and sets no result, so the caller
                        // gets the default canceled result when finish runs below.
                        Toast.makeText(this, "不是有效的款号二维码", Toast.LENGTH_SHORT).show();
                    } else {
                        Intent intent3 = new Intent();
                        // Unlike type 1, this extra holds the parsed ProductSn object under the
                        // same productSn key.
                        intent3.putExtras(BundleKt.bundleOf(new Pair[]{new Pair("productSn", productSn)}));
                        setResult(-1, intent3);
                    }
                }
            } else {
                String text = rawResult.getText();
                try {
                    obj = ((Gson) this.gson.getValue()).fromJson(text, StoreCode.class);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    obj = null;
                }
                StoreCode storeCode = (StoreCode) obj;
                if (storeCode == null) {
                    Toast.makeText(this, "不是有效的店铺二维码", Toast.LENGTH_SHORT).show();
                } else {
                    intent2 = new Intent();
                    intent2.putExtras(BundleKt.bundleOf(new Pair[]{new Pair("storeCode", storeCode)}));
                    setResult(-1, intent2);
                }
            }
        }
        // Reached on every decode, valid or not, and also when there is no Intent, so each launch
        // handles a single scan.
        finish();
    }

    @Override
    public SurfaceView getSurfaceView() {
        // Returns the field set in onCreate, null until then.
        return this.surfaceView;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_qrcode_scan);
        // 67108864 is FLAG_TRANSLUCENT_STATUS (0x04000000), letting the layout draw under the
        // status bar.
        getWindow().setFlags(67108864, 67108864);
        View findViewById = findViewById(R.id.surface);
        this.surfaceView = (SurfaceView) findViewById;
        View findViewById2 = findViewById(R.id.scan_view);
        this.qrCodeScannerView = (QRCodeScannerView) findViewById2;
        // Adds a white back icon to the top bar through clickWithTrigger; clicking it finishes the
        // activity with no result.
        Extensions.clickWithTrigger(UiHelpers.getTopBarButton((QMUITopBarLayout) _$_findCachedViewById(ViewIds.topBar), "topBar",
                R.drawable.btn_back_white, R.id.topBarBack,
                "topBar.topBar.addLeftIma\u2026R.id.topBarBack\n        )"), new Function1<View, Unit>() {
            @Override
            public Unit invoke(View it) {
                QRCodeScanActivity.this.finish();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QRCodeScannerView scannerView = this.qrCodeScannerView;
        // Relies on onCreate having assigned the scanner view.
        scannerView.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        QRCodeScannerView scannerView = this.qrCodeScannerView;
        // The camera manager is fetched from the base class on every resume rather than stored
        // here.
        scannerView.setCameraManager(getCameraManager());
    }
}
