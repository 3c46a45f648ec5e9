/*
 * Wraps the Google fused location client. getLastLocation checks isHms(), then wraps the Google
 * task in this package's Task.
 */
package org.norvevik.g.location;

import android.location.Location;

import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.XObject;

/**
 * Fused location provider, wrapping the Google FusedLocationProviderClient. The caller must hold
 * a location permission.
 */
public class FusedLocationProviderClient extends XObject {

    public FusedLocationProviderClient(com.google.android.gms.location.FusedLocationProviderClient gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    /**
     * This only silences the lint permission check; the permission must still be held at runtime.
     */
    @android.annotation.SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        // The Task is built with a null second instance.
        return new Task<>(((com.google.android.gms.location.FusedLocationProviderClient) gInstance).getLastLocation(), null);
    }
}
