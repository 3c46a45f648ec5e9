// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): the slices of a pie chart and how they look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.MPPointF;
import java.util.ArrayList;
import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private float sliceSpace;
    private float selectionShift = 18f;
    private MPPointF iconsOffset = new MPPointF();
    private List<Integer> colors = new ArrayList<>();

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries == null ? new ArrayList<PieEntry>() : entries;
        this.label = label;
        colors.add(0xFF8CEAFF);
    }

    public String getLabel() { return label; }
    public int getEntryCount() { return entries.size(); }
    public PieEntry getEntryForIndex(int i) { return entries.get(i); }
    public List<PieEntry> getValues() { return entries; }

    public float getSliceSpace() { return sliceSpace; }
    public void setSliceSpace(float space) { sliceSpace = Math.max(0f, Math.min(20f, space)); }
    public float getSelectionShift() { return selectionShift; }
    public void setSelectionShift(float shift) { selectionShift = shift; }
    public MPPointF getIconsOffset() { return iconsOffset; }
    public void setIconsOffset(MPPointF offset) { iconsOffset = offset; }
    public List<Integer> getColors() { return colors; }
    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** Colour of slice i; colours repeat when there are fewer colours than slices. */
    public int getColor(int i) { return colors.isEmpty() ? 0xFF000000 : colors.get(i % colors.size()); }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry e : entries) sum += e.getValue();
        return sum;
    }
}
