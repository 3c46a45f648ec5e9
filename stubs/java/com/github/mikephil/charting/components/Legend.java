// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
