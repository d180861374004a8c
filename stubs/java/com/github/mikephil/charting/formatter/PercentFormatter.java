/*
 * Stand-in for com.github.mikephil.charting.formatter.PercentFormatter of MPAndroidChart (not
 * served by a registry): writes a chart value as a percentage with one decimal, e.g. "75.0 %".
 */
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter {
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");

    public String getFormattedValue(float value) {
        return mFormat.format(value) + " %";
    }
}
