/*
 * Each setter changes the one Google MarkerOptions this wrapper holds and returns the same
 * wrapper. So a chain such as new MarkerOptions().position(p).title(t) edits a single object.
 */
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Options of a marker to add to the map, wrapping the Google MarkerOptions. Setters return this
 * object for chaining; a null icon keeps the default pin.
 */
public class MarkerOptions extends XObject {

    public MarkerOptions() {
        super(null, null);
        // With HMS selected this throws before any Google object exists.
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        setGInstance(new com.google.android.gms.maps.model.MarkerOptions());
    }

    public MarkerOptions(com.google.android.gms.maps.model.MarkerOptions gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.maps.model.MarkerOptions g() {
        return (com.google.android.gms.maps.model.MarkerOptions) gInstance;
    }

    public MarkerOptions position(LatLng latLng) {
        // latLng.g() hands over the raw Google LatLng and checks the HMS switch itself.
        g().position(latLng.g());
        return this;
    }

    public MarkerOptions title(String title) {
        g().title(title);
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        g().snippet(snippet);
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        g().icon(icon == null ? null : (com.google.android.gms.maps.model.BitmapDescriptor) icon.getGInstance());
        return this;
    }

    public MarkerOptions draggable(boolean draggable) {
        g().draggable(draggable);
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        // u and v are fractions of the icon's width and height. For example, anchor(0.5f, 1f) puts
        // the icon's bottom centre on the marker position.
        g().anchor(u, v);
        return this;
    }
}
