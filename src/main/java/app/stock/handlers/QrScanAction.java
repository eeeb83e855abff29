/*
 * Launches the QR code scan screen from the defective return fragment with the extra "type" set to
 * 1. The fragment's onActivityResult receives the result under request code 103, which separates
 * it from other requests. A null clicked view throws a NullPointerException instead of launching.
 */
package app.stock.handlers;

import android.content.Intent;
import android.view.View;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrScanAction extends Lambda implements Function1 {

    public final DefectiveReturnFragment fragment;

    public QrScanAction(DefectiveReturnFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object clicked) {
        if ((View) clicked == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        } else {
            Intent intent = new Intent(this.fragment.getContext(), QRCodeScanActivity.class);
            intent.putExtra("type", 1);
            this.fragment.startActivityForResult(intent, 103);
            return Unit.INSTANCE;
        }
    }
}
