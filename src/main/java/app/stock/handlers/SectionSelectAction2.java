/*
 * Two-argument callback run when a section suggestion is picked on the goods-return screen. It
 * writes the section's product number into the et_section field and asks the sales view model to
 * load the product with the section's id. A null item throws NullPointerException naming "item",
 * and the position is ignored.
 */
package app.stock.handlers;

import androidx.appcompat.widget.AppCompatEditText;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;

import app.ids.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionSelectAction2 extends Lambda implements Function2 {

    public final GoodsReturnSectionObserver owner;

    public SectionSelectAction2(GoodsReturnSectionObserver goodsReturnSectionObserver) {
        super(2);
        this.owner = goodsReturnSectionObserver;
    }

    @Override
    public Object invoke(Object item, Object position) {
        SectionResp sectionResp = (SectionResp) item;
        if (sectionResp != null) {
            ((AppCompatEditText) this.owner.fragment._$_findCachedViewById(ViewIds.et_section)).setText(sectionResp.getProductSn());
            // The field is filled before the product request, so the text is already shown when
            // the load starts.
            this.owner.fragment.getSalesViewModel().productById(sectionResp.getId());
            return Unit.INSTANCE;
        }
        Intrinsics.throwJavaNpe("item");
        throw null;
    }
}
