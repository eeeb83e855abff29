/*
 * One analysis row holding a key, a display name, a value kept as text, and its unit. Key has no
 * getter and is read as a field.
 */
package com.fennovo.fish.sharkapp.models.reqs;

public final class AnalysisItem {
    public String key;
    public String name;
    public String num;
    public String unit;

    public final String getName() {
        return name;
    }

    public final String getNum() {
        return num;
    }

    public final String getUnit() {
        return unit;
    }
}
