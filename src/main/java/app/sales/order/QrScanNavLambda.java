/*
 * Click callback that starts the QR code scan activity from the sales fragment with an int extra
 * "type" of 1 and request code 103.
 */
package app.sales.order;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrScanNavLambda extends Lambda implements Function1 {
    public final SalesFragment fragment;

    @Override
    public Object invoke(Object it) {
        if ((View) it == null) {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
        Fragment host = this.fragment;
        Intent intent = new Intent(host.getContext(), QRCodeScanActivity.class);
        intent.putExtra("type", 1);
        // Starting through the fragment routes the result back to this fragment's onActivityResult
        // with code 103.
        host.startActivityForResult(intent, 103);
        return Unit.INSTANCE;
    }

    public QrScanNavLambda(SalesFragment salesFragment) {
        super(1);
        this.fragment = salesFragment;
    }
}
