// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): one pie slice value with its label.
package com.github.mikephil.charting.data;

public class PieEntry {
    private final float value;
    private final String label;
    public PieEntry(float value) { this(value, null); }
    public PieEntry(float value, String label) { this.value = value; this.label = label; }
    public float getValue() { return value; }
    public float getY() { return value; }
    public String getLabel() { return label; }
}
