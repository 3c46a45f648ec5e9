package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * A polygon drawn on the map, wrapping the Google Polygon.
 */
public class Polygon extends XObject {

    public Polygon(com.google.android.gms.maps.model.Polygon gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
