/*
 * One spec group as received: the IdName list v, the field k, and ks, which Gson reads from the
 * JSON key "k_s" through SerializedName. getItems returns v itself.
 */
package com.fennovo.fish.sharkapp.models.resps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Standard {


    public ArrayList<IdName> v;
    public String k;
    @SerializedName("k_s")
    public String ks;

    public final String getKs() {
        return this.ks;
    }

    public final ArrayList<IdName> getItems() {
        return this.v;
    }

}
