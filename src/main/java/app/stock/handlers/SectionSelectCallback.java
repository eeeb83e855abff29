package app.stock.handlers;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;

public final class SectionSelectCallback extends g0.t.c.i implements g0.t.b.p {
    public final GoodsCheckSectionObserver owner;

    public SectionSelectCallback(GoodsCheckSectionObserver owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object item, Object position) {
        // The position is unboxed but not used. A null item throws here, before the fragment is
        // changed.
        SectionResp section = (SectionResp) item;
        ((Number) position).intValue();
        if (section == null) { g0.t.c.h.a("item"); throw null; }

        // The selected section's product SN replaces any earlier value on the fragment.
        owner.fragment.sections = section.getProductSn();
        return g0.n.a;
    }
}
