/*
 * Label print request holding an int printId and a list of ProductSpecPrint entries that stays
 * null until assigned.
 */
package com.fennovo.fish.sharkapp.models.reqs;

import java.util.ArrayList;

public final class PrintLabelReq {
    public int printId;
    public ArrayList<ProductSpecPrint> productSpecPrintList;
}
