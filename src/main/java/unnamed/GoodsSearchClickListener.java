/*
 * Forwards a click to the GoodsSearchFragment's queryGoods accessor, passing the kind, 0 or 1, as
 * its integer argument; other kinds throw a NullPointerException.
 */
package unnamed;

import android.view.View;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;

public final class GoodsSearchClickListener implements View.OnClickListener {
    /**
     * Passed through unchanged as the query argument.
     */
    public final int kind;
    public final Object fragment;

    public GoodsSearchClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                GoodsSearchFragment.access$queryGoods((GoodsSearchFragment)this.fragment, 0);
                return;
            case 1:
                GoodsSearchFragment.access$queryGoods((GoodsSearchFragment)this.fragment, 1);
                return;
            default:
                throw null;
        }
    }
}
