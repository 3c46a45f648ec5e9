// Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart): base of chart components (legend, description) that can be switched off.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    public boolean isEnabled() { return mEnabled; }
    public void setEnabled(boolean enabled) { mEnabled = enabled; }
}
