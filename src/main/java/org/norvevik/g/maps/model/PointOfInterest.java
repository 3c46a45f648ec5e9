package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * A point of interest tapped on the map, wrapping the Google PointOfInterest.
 */
public class PointOfInterest extends XObject {

    public PointOfInterest(com.google.android.gms.maps.model.PointOfInterest gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
