package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * A polyline drawn on the map, wrapping the Google Polyline.
 */
public class Polyline extends XObject {

    public Polyline(com.google.android.gms.maps.model.Polyline gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
