// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): turns chart values into label text.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) { return String.valueOf(value); }
}
