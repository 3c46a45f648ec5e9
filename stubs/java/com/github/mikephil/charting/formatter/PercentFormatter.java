// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): formats values as percentages ("12.5 %").
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");
    @Override public String getFormattedValue(float value) { return format.format(value) + " %"; }
}
