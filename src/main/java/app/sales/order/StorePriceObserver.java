/*
 * Stores each store price response on the fragment's storePrice field, where
 * PriceLevelClickListener reads the level ratios. A null value clears the field, and repricing is
 * then skipped.
 */
package app.sales.order;

import com.fennovo.fish.sharkapp.models.resps.StorePriceResp;
import com.fennovo.fish.sharkapp.views.main.sales.SalesFragment;
import androidx.lifecycle.Observer;

public final class StorePriceObserver<T> implements Observer {
    public final SalesFragment fragment;

    @Override
    public void onChanged(Object value) {
        StorePriceResp storePriceResp = (StorePriceResp) value;
        this.fragment.storePrice = storePriceResp;
    }

    public StorePriceObserver(SalesFragment salesFragment) {
        this.fragment = salesFragment;
    }
}
