/*
 * Reads and writes three on/off switches of the map's user interface on the wrapped Google
 * UiSettings. Every getter and setter goes through g(), which refuses to run while the HMS switch
 * is on.
 */
package org.norvevik.g.maps;

import org.norvevik.g.utils.XObject;

/**
 * The map's user-interface switches (my-location button, toolbar, zoom controls), wrapping the
 * Google UiSettings.
 */
public class UiSettings extends XObject {

    public UiSettings(com.google.android.gms.maps.UiSettings gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    /**
     * Casts the stored Google instance and throws when HMS is selected, so no call reaches a
     * Google object on that platform.
     */
    private com.google.android.gms.maps.UiSettings g() {
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.UiSettings) gInstance;
    }

    public boolean isMyLocationButtonEnabled() {
        return g().isMyLocationButtonEnabled();
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        g().setMyLocationButtonEnabled(enabled);
    }

    public boolean isMapToolbarEnabled() {
        return g().isMapToolbarEnabled();
    }

    public void setMapToolbarEnabled(boolean enabled) {
        g().setMapToolbarEnabled(enabled);
    }

    public boolean isZoomControlsEnabled() {
        return g().isZoomControlsEnabled();
    }

    public void setZoomControlsEnabled(boolean enabled) {
        g().setZoomControlsEnabled(enabled);
    }
}
