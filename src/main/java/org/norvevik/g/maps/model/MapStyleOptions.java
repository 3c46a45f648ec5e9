package org.norvevik.g.maps.model;

import android.content.Context;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * A JSON map style, wrapping the Google MapStyleOptions.
 */
public class MapStyleOptions extends XObject {

    public MapStyleOptions(com.google.android.gms.maps.model.MapStyleOptions gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    public MapStyleOptions(String json) {
        super(null, null);
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        setGInstance(new com.google.android.gms.maps.model.MapStyleOptions(json));
    }

    /** Reads the style from a raw resource; throws Resources.NotFoundException if it is missing. */
    public static MapStyleOptions loadRawResourceStyle(Context context, int resourceId) {
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return new MapStyleOptions(com.google.android.gms.maps.model.MapStyleOptions.loadRawResourceStyle(context, resourceId), null);
    }
}
