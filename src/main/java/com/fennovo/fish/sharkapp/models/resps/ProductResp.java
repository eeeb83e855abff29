/*
 * Groups a product's header (a SectionResp) with its SKU list, a stock total and the spec lists.
 * The getters return the stored lists themselves, not copies, so edits made through them change
 * this object.
 */
package com.fennovo.fish.sharkapp.models.resps;

import java.util.ArrayList;

public final class ProductResp {
    public SectionResp product;
    public ArrayList<ProductSpec> productSpecArray;
    public long quantity;
    public ArrayList<Standard> standardArray;

    public final SectionResp getProduct() {
        return this.product;
    }

    public final ArrayList<ProductSpec> getProductSpecArray() {
        return this.productSpecArray;
    }

    public final long getQuantity() {
        return this.quantity;
    }

    public final ArrayList<Standard> getStandardArray() {
        return this.standardArray;
    }


}
