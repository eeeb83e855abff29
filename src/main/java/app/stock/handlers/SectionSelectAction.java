/*
 * Applies a section picked from the suggestions to the defective return fragment, reached through
 * the owning DefectiveSectionObserver. The section is stored as the fragment's selectedSection and
 * its product SN is written into et_section, so the stored choice and the visible text come from
 * the same item. The position is ignored, and a null section throws.
 */
package app.stock.handlers;

import androidx.appcompat.widget.AppCompatEditText;

import app.ids.ViewIds;
import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.stock.DefectiveReturnFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SectionSelectAction extends Lambda implements Function2 {

    public final DefectiveSectionObserver owner;

    public SectionSelectAction(DefectiveSectionObserver owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object section, Object position) {
        SectionResp item = (SectionResp) section;
        ((Number) position).intValue();
        if (item != null) {
            DefectiveReturnFragment returnFragment = this.owner.fragment;
            returnFragment.selectedSection = item;
            ((AppCompatEditText) returnFragment._$_findCachedViewById(ViewIds.et_section)).setText(item.getProductSn());
            return Unit.INSTANCE;
        } else {
            Intrinsics.throwJavaNpe("item");
            throw null;
        }
    }
}
