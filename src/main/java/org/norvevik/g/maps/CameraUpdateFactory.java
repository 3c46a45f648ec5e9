/*
 * Static factory for camera moves. Each method checks isHms(), unwraps any LatLng, asks the Google
 * factory, and wraps the result in a CameraUpdate for ExtensionMap.moveCamera or animateCamera.
 */
package org.norvevik.g.maps;

import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Builds camera moves, forwarding to the Google CameraUpdateFactory.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Sets the center and the zoom in one move; newLatLng keeps the current zoom, and zoomTo keeps
     * the current center.
     */
    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        // A null latLng throws NullPointerException when getGInstance is called.
        return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(
                (com.google.android.gms.maps.model.LatLng) latLng.getGInstance(), zoom), null);
    }

    public static CameraUpdate newLatLng(LatLng latLng) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.newLatLng(
                (com.google.android.gms.maps.model.LatLng) latLng.getGInstance()), null);
    }

    public static CameraUpdate zoomTo(float zoom) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new CameraUpdate(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom), null);
    }
}
