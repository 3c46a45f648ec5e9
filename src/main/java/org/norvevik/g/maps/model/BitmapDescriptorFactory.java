/*
 * Static factory that builds each marker icon with the Google factory and wraps the result with no
 * Huawei-side instance. Every method checks the HMS switch first and throws when it is on.
 */
package org.norvevik.g.maps.model;

import android.graphics.Bitmap;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Creates marker icons, forwarding to the Google BitmapDescriptorFactory (which needs the maps
 * library initialised).
 */
public final class BitmapDescriptorFactory {

    /**
     * Private constructor, because the class holds only static methods and is never instantiated.
     */
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        // The bitmap is passed through as given, and the wrapper's Huawei side is left null.
        return new BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(image), null);
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromResource(resourceId), null);
    }

    public static BitmapDescriptor defaultMarker() {
        if (GlobalEnvSetting.isHms()) throw XObject.hmsUnavailable();
        return new BitmapDescriptor(com.google.android.gms.maps.model.BitmapDescriptorFactory.defaultMarker(), null);
    }
}
