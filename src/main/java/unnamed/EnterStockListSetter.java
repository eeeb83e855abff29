/*
 * Acts as a two-argument Kotlin function that stores the list it receives in one of three list
 * fields of an EnterStockFragment, chosen by listKind. It ignores its first argument and returns
 * Unit.
 */
package unnamed;

import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class EnterStockListSetter extends Lambda implements Function2 {
    public final int listKind;
    public final Object fragment;

    public EnterStockListSetter(int listKind, Object fragment) {
        // Passing 2 declares the lambda's arity, matching the two parameters of Function2.
        super(2);
        this.listKind = listKind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object idx, Object list) {
        switch (listKind) {
            case 0: {
                ((EnterStockFragment) fragment).standardList1 = (ArrayList) list;
                return Unit.INSTANCE;
            }
            case 1: {
                ((EnterStockFragment) fragment).standardList2 = (ArrayList) list;
                return Unit.INSTANCE;
            }
            case 2: {
                ((EnterStockFragment) fragment).standardList3 = (ArrayList) list;
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
