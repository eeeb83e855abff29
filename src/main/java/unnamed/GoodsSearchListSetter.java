/*
 * Acts as a two-argument Kotlin function that stores the list it receives in one of three list
 * fields of a GoodsSearchFragment, chosen by listKind. It ignores its first argument and returns
 * Unit.
 */
package unnamed;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsSearchFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GoodsSearchListSetter extends Lambda implements Function2 {
    public final int listKind;
    public final Object fragment;

    public GoodsSearchListSetter(int listKind, Object fragment) {
        // Passing 2 declares the lambda's arity, matching the two parameters of Function2.
        super(2);
        this.listKind = listKind;
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object idx, Object list) {
        switch (listKind) {
            case 0: {
                ((GoodsSearchFragment) fragment).standardItems = (ArrayList) list;
                return Unit.INSTANCE;
            }
            case 1: {
                ((GoodsSearchFragment) fragment).filteredItems = (ArrayList) list;
                return Unit.INSTANCE;
            }
            case 2: {
                ((GoodsSearchFragment) fragment).searchResults = (ArrayList) list;
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }
}
