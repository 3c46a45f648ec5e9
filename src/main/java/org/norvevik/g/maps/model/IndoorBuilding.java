package org.norvevik.g.maps.model;

import org.norvevik.g.utils.XObject;

/**
 * A building whose indoor levels the map shows, wrapping the Google IndoorBuilding.
 */
public class IndoorBuilding extends XObject {

    public IndoorBuilding(com.google.android.gms.maps.model.IndoorBuilding gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }
}
