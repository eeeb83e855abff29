/*
 * Generic paged-list payload: counters named total, current, pages and size, a searchCount flag
 * that starts true, and the records of type T.
 */
package com.fennovo.fish.sharkapp.base;

import java.util.ArrayList;

public final class BaseListResp<T> {
    public int total;
    public int current;
    public int pages;
    public int size;

    public boolean searchCount = true;

    public ArrayList<T> records;

    public final int getTotal() { return this.total; }
    public final ArrayList<T> getRecords() { return this.records; }
}
