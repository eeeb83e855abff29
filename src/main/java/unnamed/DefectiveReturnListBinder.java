/*
 * Acts as a two-argument Kotlin function that receives an index and a list, stores the list in one
 * of two fields of a DefectiveReturnFragment and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import java.util.ArrayList;

// Stores a selected option list on the DefectiveReturnFragment; the kind picks the target list.
public final class DefectiveReturnListBinder extends Lambda implements Function2 {
    public final int kind;
    /**
     * Must be a DefectiveReturnFragment; it is cast on every call.
     */
    public final Object target;

    public DefectiveReturnListBinder(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object index, Object items) {
        switch (this.kind) {
            // The index is unboxed, but nothing reads it; a value that isn't a Number still fails
            // the cast with ClassCastException.
            case 0:
                ((Number)index).intValue();
                // Kind 0 writes standardItems and kind 1 writes secondaryItems; the field holds
                // the same list object the caller passed in.
                ArrayList list = (ArrayList) items;
                ((DefectiveReturnFragment)this.target).standardItems = list;
                return Unit.INSTANCE;
            case 1:
                ((Number)index).intValue();
                list = (ArrayList) items;
                ((DefectiveReturnFragment)this.target).secondaryItems = list;
                return Unit.INSTANCE;
            default:
                // Other kinds throw a NullPointerException.
                throw null;
        }
    }
}
