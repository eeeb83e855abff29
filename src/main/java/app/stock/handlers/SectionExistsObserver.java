/*
 * Decides whether the enter-stock screen can submit straight away. Given the sections returned for
 * a lookup, it checks whether any has a product number equal to the trimmed text of the
 * goods-number field. A match shows the fragment's duplicate confirmation and stops there; no
 * match, or an empty list, goes straight to submitGoods.
 */
package app.stock.handlers;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;

import com.fennovo.fish.sharkapp.models.resps.SectionResp;
import com.fennovo.fish.sharkapp.views.main.stock.EnterStockFragment;

import app.ids.ViewIds;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SectionExistsObserver<T> implements Observer<ArrayList<SectionResp>> {

    public final EnterStockFragment fragment;

    public SectionExistsObserver(EnterStockFragment enterStockFragment) {
        this.fragment = enterStockFragment;
    }

    @Override
    public final void onChanged(ArrayList<SectionResp> arrayList) {
        // An empty result skips the scan and falls through to submitGoods. A null list throws
        // here, before the not-null check below.
        if (!arrayList.isEmpty()) {
            Intrinsics.checkNotNullExpressionValue((Object) arrayList, "resps");
            // true when a returned section already carries the entered goods number
            boolean exists = false;
            if (!arrayList.isEmpty()) {
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    SectionResp sectionResp = (SectionResp) it.next();
                    String productSn = sectionResp.getProductSn();
                    // The field is read for each result, so the comparison uses its text when the
                    // data arrives; for example, a field holding " A100 " matches a productSn of
                    // "A100".
                    AppCompatEditText editText = (AppCompatEditText) this.fragment.findCachedViewById(ViewIds.et_goods_number);
                    Intrinsics.checkNotNullExpressionValue(editText, "et_goods_number");
                    // areEqual is null-safe. A null productSn never equals the trimmed text, which
                    // is always a non-null string.
                    if (Intrinsics.areEqual((Object) productSn, (Object) StringsKt.trim((CharSequence) String.valueOf(editText.getText())).toString())) {
                        exists = true;
                        break;
                    }
                }
            }
            if (exists) {
                this.fragment.showDuplicateConfirm();
                return;
            }
        }
        this.fragment.submitGoods();
    }
}
