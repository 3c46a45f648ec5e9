/*
 * Wraps a Google LocationSettingsRequest made by the nested Builder. The Builder wraps a Google
 * builder, adds requests through their package-private g(), and wraps the built result.
 */
package org.norvevik.g.location;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * The location requests whose settings a {@link SettingsClient} checks; built with {@link Builder}.
 */
public class LocationSettingsRequest extends XObject {

    public LocationSettingsRequest(com.google.android.gms.location.LocationSettingsRequest gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    public static class Builder extends XObject {

        public Builder() {
            // super must come first, so the wrapper starts empty. The isHms() check then throws
            // before a Google builder exists; otherwise setGInstance installs a new one.
            super(null, null);
            if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
            setGInstance(new com.google.android.gms.location.LocationSettingsRequest.Builder());
        }

        private com.google.android.gms.location.LocationSettingsRequest.Builder g() {
            return (com.google.android.gms.location.LocationSettingsRequest.Builder) gInstance;
        }

        public Builder addLocationRequest(LocationRequest request) {
            // Unwraps the request through g(); a null request throws NullPointerException here.
            g().addLocationRequest(request.g());
            return this;
        }

        public Builder setAlwaysShow(boolean show) {
            g().setAlwaysShow(show);
            return this;
        }

        public Builder setNeedBle(boolean needBle) {
            g().setNeedBle(needBle);
            return this;
        }

        public LocationSettingsRequest build() {
            // Each build wraps a new Google request made from the requests added so far.
            return new LocationSettingsRequest(g().build(), null);
        }
    }
}
