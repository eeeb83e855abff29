/*
 * One-argument callback that writes the string it receives into the enter-stock fragment's
 * et_goods_number field, replacing any typed text. A null string throws NullPointerException
 * naming "it".
 */
package app.stock.handlers;

import androidx.appcompat.widget.AppCompatEditText;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TextSetAction extends Lambda implements Function1 {
    public final EnterStockFragment fragment;

    public TextSetAction(EnterStockFragment enterStockFragment) {
        super(1);
        this.fragment = enterStockFragment;
    }

    @Override
    public Object invoke(Object item) {
        String str = (String) item;
        if (str != null) {
            ((AppCompatEditText) this.fragment.findCachedViewById(ViewIds.et_goods_number)).setText(str);
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("it");
            throw null;
        }
    }
}
