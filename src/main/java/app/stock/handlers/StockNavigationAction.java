/*
 * Turns a click on one of the stock screen's entrance tiles into navigation through the stock
 * fragment's NavController. Only the entrance position chooses the destination. The clicked view
 * and the MainEntrance are only checked for null, and a null in either throws a
 * NullPointerException before any navigation.
 */
package app.stock.handlers;

import androidx.navigation.fragment.NavHostFragment;
import android.view.View;

import com.fennovo.fish.sharkapp.R;
import com.fennovo.fish.sharkapp.models.resps.MainEntrance;
import com.fennovo.fish.sharkapp.views.main.stock.StockFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StockNavigationAction extends Lambda implements Function3 {

    public final StockFragment fragment;

    public StockNavigationAction(StockFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object clickedView, Object index, Object data) {
        View view = (View) clickedView;
        int position = ((Number) index).intValue();
        MainEntrance entrance = (MainEntrance) data;
        if (view == null) {
            Intrinsics.throwJavaNpe("<anonymous parameter 0>");
            throw null;
        } else if (entrance == null) {
            Intrinsics.throwJavaNpe("<anonymous parameter 2>");
            throw null;
        } else {
            // Maps the entrance position to its navigation action
            Integer actionId;
            // Positions 0 to 5 each map to one action: 0 enter stock, 1 goods search, 2 goods
            // return, 3 enter manager, 4 defective return and 5 goods check. Position 6 or a
            // negative one yields null and nothing happens, so a new tile needs a new case here.
            switch (position) {
                case 0:
                    actionId = R.id.action_stockFragment_to_enterStockFragment;
                    break;
                case 1:
                    actionId = R.id.action_stockFragment_to_goodsSearchFragment;
                    break;
                case 2:
                    actionId = R.id.action_stockFragment_to_goodsReturnFragment;
                    break;
                case 3:
                    actionId = R.id.action_stockFragment_to_enterManagerFragment;
                    break;
                case 4:
                    actionId = R.id.action_stockFragment_to_defectiveReturnFragment;
                    break;
                case 5:
                    actionId = R.id.action_stockFragment_to_goodsCheckFragment;
                    break;
                default:
                    actionId = null;
                    break;
            }

            if (actionId != null) {
                int destination = actionId.intValue();
                NavHostFragment.findNavController(this.fragment).navigate(destination);
            }

            return Unit.INSTANCE;
        }
    }
}
