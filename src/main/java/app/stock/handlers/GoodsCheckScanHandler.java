/*
 * A one-argument Kotlin function that ignores its argument and opens QRCodeScanActivity from the
 * goods check fragment. It passes a "type" extra of 1 and request code 103, so the scan result
 * comes back to that fragment's onActivityResult under that code.
 */
package app.stock.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import android.content.Intent;

import com.fennovo.fish.sharkapp.views.QRCodeScanActivity;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

public final class GoodsCheckScanHandler extends Lambda implements Function1 {
    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public Object invoke(Object p1) {
        GoodsCheckFragment goodsCheckFragment = this.goodsCheckFragment;
        Intent intent = new Intent(goodsCheckFragment.getContext(), QRCodeScanActivity.class);
        intent.putExtra("type", 1);
        // Starting from the fragment, not its activity, sends the result back to the fragment.
        goodsCheckFragment.startActivityForResult(intent, 103);
        return Unit.INSTANCE;
    }

    public GoodsCheckScanHandler(GoodsCheckFragment goodsCheckFragment) {
        super(1);
        this.goodsCheckFragment = goodsCheckFragment;
    }
}
