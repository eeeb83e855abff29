/*
 * One-argument callback that starts the QR code scan activity from the goods-return fragment,
 * passing extra "type" = 1, and waits for a result under request code 103. The clicked view only
 * has to be non-null; a null view throws NullPointerException naming "it".
 */
package app.stock.handlers;

import android.content.Intent;
import android.view.View;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class QrScanAction2 extends Lambda implements Function1 {

    public final GoodsReturnFragment fragment;

    public QrScanAction2(GoodsReturnFragment goodsReturnFragment) {
        super(1);
        this.fragment = goodsReturnFragment;
    }

    @Override
    public Object invoke(Object item) {
        View view = (View) item;
        if (view != null) {
            GoodsReturnFragment goodsReturnFragment = this.fragment;
            Intent intent = new Intent(goodsReturnFragment.getContext(), QRCodeScanActivity.class);
            intent.putExtra("type", 1);
            // Starting the activity from the fragment sends the scan result to the fragment's
            // onActivityResult.
            goodsReturnFragment.startActivityForResult(intent, 103);
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("it");
        throw null;
    }
}
