// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): the data of a pie chart (one data set).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {
    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;
    private float valueTextSize = 10f;
    private int valueTextColor = 0xFF000000;

    public PieData(PieDataSet dataSet) { this.dataSet = dataSet; }

    public PieDataSet getDataSet() { return dataSet; }
    public int getEntryCount() { return dataSet == null ? 0 : dataSet.getEntryCount(); }
    public float getYValueSum() { return dataSet == null ? 0f : dataSet.getYValueSum(); }
    public void setValueFormatter(ValueFormatter f) { valueFormatter = f; }
    public ValueFormatter getValueFormatter() { return valueFormatter; }
    public void setValueTextSize(float size) { valueTextSize = size; }
    public float getValueTextSize() { return valueTextSize; }
    public void setValueTextColor(int color) { valueTextColor = color; }
    public int getValueTextColor() { return valueTextColor; }
}
