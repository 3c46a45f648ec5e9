// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location): receiver of location updates.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {}
}
