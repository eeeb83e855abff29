/*
 * Holds one spec value entry with its ids, name, state and an untyped sort field. equals, hashCode
 * and toString cover all seven fields, giving it value semantics.
 */
package com.fennovo.fish.sharkapp.models.resps;

import app.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class StandardResp {


    public int companyId;

    public int id;

    /**
     * sort is declared as Object, so equals and hashCode depend on whatever type was stored here.
     * An Integer and a String with the same digits do not match.
     */
    public Object sort;

    public String specName;

    public int standardId;

    public int state;

    public int storeId;

    public final int getId() {
        return this.id;
    }

    public final String getSpecName() {
        return this.specName;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof StandardResp) {
                StandardResp resp = (StandardResp)o;
                if (this.companyId == resp.companyId && this.id == resp.id && Intrinsics.areEqual(this.sort, resp.sort) && Intrinsics.areEqual(this.specName, resp.specName) && this.standardId == resp.standardId && this.state == resp.state && this.storeId == resp.storeId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // The two leading int fields are folded first. For example, companyId 2 and id 3 give
        // (2*31 + 3)*31 = 2015, and the sort hash is then added to that.
        int prefix = (this.companyId * 31 + this.id) * 31;
        Object value = this.sort;
        int sortHash;
        if (value != null) {
            sortHash = value.hashCode();
        } else {
            sortHash = 0;
        }

        value = this.specName;
        int specNameHash;
        if (value != null) {
            specNameHash = value.hashCode();
        } else {
            specNameHash = 0;
        }

        return ((((prefix + sortHash) * 31 + specNameHash) * 31 + this.standardId) * 31 + this.state) * 31 + this.storeId;
    }

    @Override
    public String toString() {
        // Lists every field as name=value in declaration order. storeId and the closing text are
        // handed to the UiHelpers helper.
        return UiHelpers.appendIntAndString(UiHelpers.newBuilder("StandardResp(companyId=").append(this.companyId).append(", id=").append(this.id).append(", sort=").append(this.sort).append(", specName=").append(this.specName).append(", standardId=").append(this.standardId).append(", state=").append(this.state).append(", storeId="), this.storeId, ")");
    }
}
