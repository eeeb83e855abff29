/*
 * Item callback that copies the picked section's getProductSn value into the owner's fragment
 * keyword; the position argument is unboxed but otherwise unused.
 */
package app.stock.handlers;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;

public final class SectionSelectCallback extends Lambda implements Function2 {
    public final GoodsCheckSectionObserver owner;

    public SectionSelectCallback(GoodsCheckSectionObserver owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object item, Object position) {
        SectionResp section = (SectionResp) item;
        ((Number) position).intValue();
        // A null item throws before keyword is changed.
        if (section == null) { Intrinsics.throwJavaNpe("item"); throw null; }

        // Only stores the keyword; nothing here starts a search or refresh.
        owner.fragment.keyword = section.getProductSn();
        return Unit.INSTANCE;
    }
}
