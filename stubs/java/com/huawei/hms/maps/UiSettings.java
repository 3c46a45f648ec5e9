// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): gesture and control switches of a map.
package com.huawei.hms.maps;

public final class UiSettings {
    private boolean zoom = true, scroll = true, rotate = true, tilt = true;
    public void setAllGesturesEnabled(boolean enabled) { zoom = scroll = rotate = tilt = enabled; }
    public void setZoomGesturesEnabled(boolean enabled) { zoom = enabled; }
    public void setScrollGesturesEnabled(boolean enabled) { scroll = enabled; }
    public void setRotateGesturesEnabled(boolean enabled) { rotate = enabled; }
    public void setTiltGesturesEnabled(boolean enabled) { tilt = enabled; }
    public boolean isZoomGesturesEnabled() { return zoom; }
    public boolean isScrollGesturesEnabled() { return scroll; }
    public boolean isRotateGesturesEnabled() { return rotate; }
    public boolean isTiltGesturesEnabled() { return tilt; }
}
