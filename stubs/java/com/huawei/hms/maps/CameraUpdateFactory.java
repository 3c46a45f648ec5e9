// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): builds CameraUpdates.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;
import com.huawei.hms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}
    public static CameraUpdate newCameraPosition(final CameraPosition position) { return new CameraUpdate(from -> position); }
    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(from -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }
    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(target, zoom, from.tilt, from.bearing));
    }
    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(from -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }
}
