/*
 * Wraps the Google SettingsClient. checkLocationSettings unwraps the request, starts the Google
 * check, and wraps the returned task.
 */
package org.norvevik.g.location;

import org.norvevik.g.tasks.Task;
import org.norvevik.g.utils.XObject;

/**
 * Checks whether the device's location settings satisfy a request, wrapping the Google
 * SettingsClient.
 */
public class SettingsClient extends XObject {

    public SettingsClient(com.google.android.gms.location.SettingsClient gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        com.google.android.gms.location.SettingsClient g = (com.google.android.gms.location.SettingsClient) gInstance;
        // The request's getGInstance is cast without a check, so it must wrap a Google
        // LocationSettingsRequest.
        return new Task<>(g.checkLocationSettings((com.google.android.gms.location.LocationSettingsRequest) request.getGInstance()), null);
    }
}
