/*
 * Acts as a two-argument Kotlin function for option pickers on a GoodsCheckFragment. It takes an
 * index and a list, assigns the list to the field chosen by kind and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.ArrayList;

// Stores a selected option list on the GoodsCheckFragment; the kind picks the target list.
public final class GoodsCheckListBinder extends Lambda implements Function2 {
    public final int kind;
    /**
     * Must be a GoodsCheckFragment; it is cast on every call.
     */
    public final Object target;

    public GoodsCheckListBinder(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object index, Object items) {
        // Kind 0 replaces categories, 1 colors and 2 sizes. Any other kind throws a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                ((Number)index).intValue();
                // The index argument is only unboxed, so a value that isn't a Number fails with
                // ClassCastException. The field then holds the caller's list object itself, so
                // later changes the caller makes to that list show up on the fragment.
                ArrayList list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).categories = list;
                return Unit.INSTANCE;
            case 1:
                ((Number)index).intValue();
                list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).colors = list;
                return Unit.INSTANCE;
            case 2:
                ((Number)index).intValue();
                list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).sizes = list;
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
}
