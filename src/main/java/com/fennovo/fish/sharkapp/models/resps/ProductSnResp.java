/*
 * Wraps a single product number string that is returned on its own.
 */
package com.fennovo.fish.sharkapp.models.resps;

public final class ProductSnResp {
    public String productSn;

    public final String getProductSn() {
        return this.productSn;
    }
}
