/*
 * Stand-in for com.github.mikephil.charting.data.PieDataSet of MPAndroidChart (not served by a
 * registry): the slices with their colours; slice i takes colour i, the colours repeating when
 * there are more slices. The label is not shown.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> mEntries;
    private List<Integer> mColors;

    public PieDataSet(List<PieEntry> entries, String label) {
        mEntries = entries;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public int getColor(int index) {
        return mColors.get(index % mColors.size());
    }

    public List<PieEntry> getEntries() {
        return mEntries;
    }
}
