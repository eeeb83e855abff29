/*
 * One label entry: a product spec id that starts at 0L instead of null, and a print count that
 * defaults to 0.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class ProductSpecPrint {
    public Long productSpecId;
    public int times;

    {
        productSpecId = 0L;
    }
}
