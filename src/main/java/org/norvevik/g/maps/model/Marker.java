/*
 * Forwards each marker operation to the wrapped Google Marker through g(), which throws while HMS
 * is selected. Positions cross over as LatLng wrappers in both directions, and the icon crosses
 * over as its Google descriptor.
 */
package org.norvevik.g.maps.model;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * A marker on the map, wrapping the Google Marker. Two wrappers of the same marker are equal.
 */
public class Marker extends XObject {

    public Marker(com.google.android.gms.maps.model.Marker gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.maps.model.Marker g() {
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        return (com.google.android.gms.maps.model.Marker) gInstance;
    }

    public Object getTag() {
        return g().getTag();
    }

    public void setTag(Object tag) {
        g().setTag(tag);
    }

    public String getTitle() {
        return g().getTitle();
    }

    public void setTitle(String title) {
        g().setTitle(title);
    }

    public String getSnippet() {
        return g().getSnippet();
    }

    public LatLng getPosition() {
        // A new wrapper is built on every call, so compare positions with equals, which compares
        // the Google values, not with ==.
        return new LatLng(g().getPosition(), null);
    }

    public void setPosition(LatLng latLng) {
        // Unwraps through LatLng.g(), which checks the HMS switch a second time.
        g().setPosition(latLng.g());
    }

    public void setIcon(BitmapDescriptor icon) {
        // A null icon is passed to Google as null instead of being unwrapped.
        g().setIcon(icon == null ? null : (com.google.android.gms.maps.model.BitmapDescriptor) icon.getGInstance());
    }

    public void showInfoWindow() {
        g().showInfoWindow();
    }

    public void hideInfoWindow() {
        g().hideInfoWindow();
    }

    public boolean isInfoWindowShown() {
        return g().isInfoWindowShown();
    }

    public void remove() {
        g().remove();
    }
}
