package org.norvevik.g.maps;

/**
 * Called once the map of a {@link MapView} is ready to use.
 */
public interface OnMapReadyCallback {

    void onMapReady(ExtensionMap map);

    default com.google.android.gms.maps.OnMapReadyCallback getGInstanceOnMapReadyCallback() {
        return googleMap -> onMapReady(new ExtensionMap(googleMap, null));
    }
}
