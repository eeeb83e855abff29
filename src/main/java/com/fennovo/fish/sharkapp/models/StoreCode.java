/*
 * Serializable record of a store's id and name plus an employee id; only the store id and name
 * have getters.
 */
package com.fennovo.fish.sharkapp.models;

import java.io.Serializable;

public final class StoreCode implements Serializable {
    public int storeId;
    public String storeName;
    public int employeeId;

    public final int getStoreId() {
        return this.storeId;
    }

    public final String getStoreName() {
        return this.storeName;
    }
}
