// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): a tapped point of interest.
package com.huawei.hms.maps.model;

public final class PointOfInterest {
    public final LatLng latLng;
    public final String placeId;
    public final String name;
    public PointOfInterest(LatLng latLng, String placeId, String name) {
        this.latLng = latLng;
        this.placeId = placeId;
        this.name = name;
    }
}
