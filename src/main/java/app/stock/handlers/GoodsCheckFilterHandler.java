/*
 * A one-argument Kotlin function that takes a nullable Boolean and stores it as the fragment's
 * checkedOnly flag. It then copies that flag onto each item of the check adapter as its canCheck
 * value and redraws the list.
 */
package app.stock.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import com.fennovo.fish.sharkapp.models.resps.ProductGoodsResp;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.Iterator;

public final class GoodsCheckFilterHandler extends Lambda implements Function1 {
    public final GoodsCheckFragment goodsCheckFragment;

    @Override
    public Object invoke(Object o) {
        Boolean checked = (Boolean)o;
        // A null argument counts as false.
        goodsCheckFragment.checkedOnly = checked != null ? checked.booleanValue() : false;
        GoodsCheckFragment.CheckAdapter goodsAdapter = GoodsCheckFragment.accessCheckAdapter(goodsCheckFragment);
        // The flag is read back through the accessor, so every item gets the value stored just
        // above.
        boolean checkOnly = GoodsCheckFragment.accessCheckedOnly(goodsCheckFragment);
        Iterator<ProductGoodsResp> iterator = goodsAdapter.items.iterator();

        while(iterator.hasNext()) {
            iterator.next().setCanCheck(checkOnly);
        }

        // The whole list is redrawn because each item's canCheck may have changed.
        goodsAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    public GoodsCheckFilterHandler(GoodsCheckFragment goodsCheckFragment) {
        super(1);
        this.goodsCheckFragment = goodsCheckFragment;
    }
}
