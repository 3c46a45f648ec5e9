/*
 * Reads the camera's target, zoom, bearing and tilt from the wrapped Google CameraPosition and
 * converts only the target into this layer's LatLng.
 */
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * The map camera's target and zoom, wrapping the Google CameraPosition.
 */
public class CameraPosition extends XObject {

    public CameraPosition(com.google.android.gms.maps.model.CameraPosition gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.maps.model.CameraPosition g() {
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.model.CameraPosition) gInstance;
    }

    public LatLng getTarget() {
        // A null Google target gives null instead of a wrapper around null, and both reads through
        // g() check the HMS switch.
        return g().target == null ? null : new LatLng(g().target, null);
    }

    public float getZoom() {
        return g().zoom;
    }

    public float getBearing() {
        return g().bearing;
    }

    public float getTilt() {
        return g().tilt;
    }
}
