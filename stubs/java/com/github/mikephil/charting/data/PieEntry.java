/*
 * Stand-in for com.github.mikephil.charting.data.PieEntry of MPAndroidChart (not served by a
 * registry): one slice, its value and label. The caller's object that it is made with is not
 * read (no slice is picked on the chart).
 */
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float mValue;
    private final String mLabel;

    public PieEntry(float value, String label, Object data) {
        mValue = value;
        mLabel = label;
    }

    public float getValue() {
        return mValue;
    }

    public String getLabel() {
        return mLabel;
    }
}
