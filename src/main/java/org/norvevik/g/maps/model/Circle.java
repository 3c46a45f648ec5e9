package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * A circle drawn on the map, wrapping the Google Circle.
 */
public class Circle extends XObject {

    public Circle(com.google.android.gms.maps.model.Circle gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
