/*
 * Serializable holder for one productSn string.
 */
package com.fennovo.fish.sharkapp.models;

import java.io.Serializable;

public final class ProductSn implements Serializable {
    public String productSn;
}
