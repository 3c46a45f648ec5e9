package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * An image laid on the map surface, wrapping the Google GroundOverlay.
 */
public class GroundOverlay extends XObject {

    public GroundOverlay(com.google.android.gms.maps.model.GroundOverlay gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
