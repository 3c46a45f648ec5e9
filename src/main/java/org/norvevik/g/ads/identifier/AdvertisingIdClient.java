/*
 * Wraps the Google advertising-id lookup. getAdvertisingIdInfo checks GlobalEnvSetting.isHms(),
 * then calls the Google client and wraps its result in Info with a null second instance. Info's
 * getters read the wrapped Google object directly.
 */
package org.norvevik.g.ads.identifier;

import android.content.Context;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

import java.io.IOException;

/**
 * Reads the device's advertising id, forwarding to the Google AdvertisingIdClient. Must not be
 * called on the main thread.
 */
public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    public static Info getAdvertisingIdInfo(Context context) throws IOException,
            com.google.android.gms.common.GooglePlayServicesNotAvailableException,
            com.google.android.gms.common.GooglePlayServicesRepairableException {
        // When isHms() is true, the exception from hmsUnavailable() is thrown before any Google
        // call, so no id is read.
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new Info(com.google.android.gms.ads.identifier.AdvertisingIdClient.getAdvertisingIdInfo(context), null);
    }

    /** The advertising id and the user's limit-ad-tracking choice. */
    public static class Info extends XObject {

        /**
         * hInstance is handed to XObject; getAdvertisingIdInfo always passes null for it.
         */
        public Info(com.google.android.gms.ads.identifier.AdvertisingIdClient.Info gInstance, Object hInstance) {
            super(gInstance, hInstance);
        }

        public String getId() {
            // Both getters cast gInstance back to the Google Info and, unlike the static method,
            // do not check isHms().
            return ((com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) gInstance).getId();
        }

        public boolean isLimitAdTrackingEnabled() {
            return ((com.google.android.gms.ads.identifier.AdvertisingIdClient.Info) gInstance).isLimitAdTrackingEnabled();
        }
    }
}
