// Stand-in for Huawei HMS Location Kit (com.huawei.hms:location): entry point for location clients.
package com.huawei.hms.location;

import android.app.Activity;
import android.content.Context;

public final class LocationServices {
    private LocationServices() {}
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) { return new FusedLocationProviderClient(); }
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) { return new FusedLocationProviderClient(); }
}
