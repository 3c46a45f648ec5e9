/*
 * Static factory for the location clients. Each method checks isHms(), gets the Google client for
 * the given Context or Activity, and wraps it with a null second instance. Every call builds a new
 * wrapper.
 */
package org.norvevik.g.location;

import android.app.Activity;
import android.content.Context;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Entry point of the location APIs: hands out the fused location client and the settings client.
 */
public final class LocationServices {

    private LocationServices() {
    }

    /**
     * The Context and Activity overloads differ only in which Google overload they call.
     */
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new FusedLocationProviderClient(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(context), null);
    }

    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new FusedLocationProviderClient(com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(activity), null);
    }

    /**
     * The settings client takes a LocationSettingsRequest and checks whether the device settings
     * meet it.
     */
    public static SettingsClient getSettingsClient(Context context) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new SettingsClient(com.google.android.gms.location.LocationServices.getSettingsClient(context), null);
    }

    public static SettingsClient getSettingsClient(Activity activity) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new SettingsClient(com.google.android.gms.location.LocationServices.getSettingsClient(activity), null);
    }
}
