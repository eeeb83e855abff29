/*
 * Fills the goods-return fragment's spec state from a loaded product. productSpec becomes the
 * first entry of the product's spec array, sections gets the items of the first standard whose ks
 * is "s2", and sizes gets the items of the first standard whose ks is "s3". Both lists are
 * replaced by new lists on every update. A null standard array leaves sections and sizes as they
 * were.
 */
package app.stock.handlers;

import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;

import com.fennovo.fish.sharkapp.models.resps.IdName;
import com.fennovo.fish.sharkapp.models.resps.ProductResp;
import com.fennovo.fish.sharkapp.models.resps.ProductSpec;
import com.fennovo.fish.sharkapp.models.resps.Standard;
import com.fennovo.fish.sharkapp.views.main.stock.GoodsReturnFragment;

import java.util.ArrayList;
import java.util.Iterator;

public final class ProductSpecObserver<T> implements Observer<ProductResp> {

    public final GoodsReturnFragment fragment;

    public ProductSpecObserver(GoodsReturnFragment goodsReturnFragment) {
        this.fragment = goodsReturnFragment;
    }

    @Override
    public final void onChanged(ProductResp productResp) {
        ArrayList productSpecArray = productResp.getProductSpecArray();
        if (productSpecArray != null) {
            // A null spec array leaves productSpec unchanged, while an empty one sets it to null.
            this.fragment.productSpec = !productSpecArray.isEmpty() ? (ProductSpec) productSpecArray.get(0) : null;
        }
        Iterable standardArray = productResp.getStandardArray();
        if (standardArray != null) {
            ArrayList<Object> arrayList = new ArrayList<>();
            Iterator it = standardArray.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                // StringsKt.equals with ignoreCase false is a null-safe exact match: a null ks
                // never matches, and "S2" does not match "s2".
                if (StringsKt.equals(((Standard) next).getKs(), "s2", false)) {
                    arrayList.add(next);
                }
            }
            this.fragment.sections = new ArrayList<>();
            // Only the first matching standard is used, so two "s2" standards contribute only the
            // first one's items. With no match, sections ends up as an empty list, not null.
            Iterable items = !arrayList.isEmpty() ? ((Standard) arrayList.get(0)).getItems() : null;
            if (items != null) {
                Iterator it2 = items.iterator();
                while (it2.hasNext()) {
                    IdName idName = (IdName) it2.next();
                    ArrayList<IdName> arrayList2 = this.fragment.sections;
                    if (arrayList2 != null) {
                        arrayList2.add(idName);
                    }
                }
            }
        }
        // The standard array is read and filtered a second time for sizes, under the same rules
        // but keyed on "s3".
        Iterable standardArray2 = productResp.getStandardArray();
        if (standardArray2 != null) {
            ArrayList<Object> arrayList3 = new ArrayList<>();
            Iterator it3 = standardArray2.iterator();
            while (it3.hasNext()) {
                Object next2 = it3.next();
                if (StringsKt.equals(((Standard) next2).getKs(), "s3", false)) {
                    arrayList3.add(next2);
                }
            }
            this.fragment.sizes = new ArrayList<>();
            Iterable items2 = !arrayList3.isEmpty() ? ((Standard) arrayList3.get(0)).getItems() : null;
            if (items2 != null) {
                Iterator it4 = items2.iterator();
                while (it4.hasNext()) {
                    IdName idName2 = (IdName) it4.next();
                    ArrayList<IdName> arrayList4 = this.fragment.sizes;
                    if (arrayList4 != null) {
                        arrayList4.add(idName2);
                    }
                }
            }
        }
    }
}
