package org.norvevik.g.maps;

import android.graphics.Point;

import org.norvevik.g.maps.model.LatLng;
import org.norvevik.g.utils.XObject;

/**
 * Converts between map coordinates and screen pixels of the map view, wrapping the Google
 * Projection.
 */
public class Projection extends XObject {

    public Projection(com.google.android.gms.maps.Projection gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.maps.Projection g() {
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.Projection) gInstance;
    }

    public Point toScreenLocation(LatLng latLng) {
        return g().toScreenLocation((com.google.android.gms.maps.model.LatLng) latLng.getGInstance());
    }
}
