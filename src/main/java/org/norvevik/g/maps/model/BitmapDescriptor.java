package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * An image for a marker icon, wrapping the Google BitmapDescriptor.
 */
public class BitmapDescriptor extends XObject {

    public BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptor gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
