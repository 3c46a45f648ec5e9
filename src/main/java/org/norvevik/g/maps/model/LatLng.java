/*
 * Holds a coordinate as a Google LatLng, built either from two doubles or by wrapping an existing
 * Google instance. g() is package-visible so Marker and MarkerOptions can hand the raw Google
 * object on.
 */
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * A latitude/longitude pair in degrees, wrapping the Google LatLng (latitude clamped to
 * [-90, 90], longitude normalised to [-180, 180) by it).
 */
public class LatLng extends XObject {

    public LatLng(double latitude, double longitude) {
        // The super call must come first, so the base starts empty and the Google instance is set
        // only after the HMS check passes.
        super(null, null);
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        setGInstance(new com.google.android.gms.maps.model.LatLng(latitude, longitude));
    }

    public LatLng(com.google.android.gms.maps.model.LatLng gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    com.google.android.gms.maps.model.LatLng g() {
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.model.LatLng) gInstance;
    }

    public double getLatitude() {
        return g().latitude;
    }

    public double getLongitude() {
        return g().longitude;
    }
}
