// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): a WGS84 coordinate of a Site.
package com.huawei.hms.site.api.model;

public class Coordinate {
    private double lat;
    private double lng;
    public Coordinate(double lat, double lng) { this.lat = lat; this.lng = lng; }
    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public void setLat(double lat) { this.lat = lat; }
    public void setLng(double lng) { this.lng = lng; }
}
