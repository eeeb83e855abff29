package unnamed;

import com.fennovo.fish.sharkapp.views.main.stock.GoodsCheckFragment;

import java.util.ArrayList;

// Stores a selected option list on the GoodsCheckFragment; the kind picks the target list.
public final class GoodsCheckListBinder extends g0.t.c.i implements g0.t.b.p {
    public final int kind;
    public final Object target;

    public GoodsCheckListBinder(int kind, Object target) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object index, Object items) {
        // Kind 0 replaces sizes, 1 categories and 2 colors. Any other kind throws a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                ((Number)index).intValue();
                ArrayList list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).sizes = list;
                return g0.n.a;
            case 1:
                ((Number)index).intValue();
                list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).categories = list;
                return g0.n.a;
            case 2:
                ((Number)index).intValue();
                list = (ArrayList) items;
                ((GoodsCheckFragment)this.target).colors = list;
                return g0.n.a;
            default:
                throw null;
        }
    }
}
