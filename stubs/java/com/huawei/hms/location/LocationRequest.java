// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location): parameters of a location request.
package com.huawei.hms.location;

public class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;
    public static final int PRIORITY_LOW_POWER = 104;
    public static final int PRIORITY_NO_POWER = 105;
    public static final int COORDINATE_TYPE_WGS84 = 0;
    public static final int COORDINATE_TYPE_GCJ02 = 1;

    private long interval = 3600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;
    private int numUpdates = Integer.MAX_VALUE;
    private int coordinateType = COORDINATE_TYPE_WGS84;

    public static LocationRequest create() { return new LocationRequest(); }
    public LocationRequest setInterval(long millis) { interval = millis; return this; }
    public LocationRequest setPriority(int p) { priority = p; return this; }
    public LocationRequest setNumUpdates(int n) { numUpdates = n; return this; }
    public LocationRequest setCoordinateType(int t) { coordinateType = t; return this; }
    public long getInterval() { return interval; }
    public int getPriority() { return priority; }
    public int getNumUpdates() { return numUpdates; }
    public int getCoordinateType() { return coordinateType; }
}
