/*
 * Wraps the Google result of a successful settings check from SettingsClient and exposes which
 * location settings are usable.
 */
package org.norvevik.g.location;

import org.norvevik.g.utils.XObject;

/**
 * Successful outcome of a location-settings check, wrapping the Google LocationSettingsResponse.
 */
public class LocationSettingsResponse extends XObject {

    public LocationSettingsResponse(com.google.android.gms.location.LocationSettingsResponse gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    public com.google.android.gms.location.LocationSettingsStates getLocationSettingsStates() {
        // When isHms() is true, throws the hmsUnavailable() exception before reading the states.
        if (org.norvevik.g.utils.GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return ((com.google.android.gms.location.LocationSettingsResponse) gInstance).getLocationSettingsStates();
    }
}
