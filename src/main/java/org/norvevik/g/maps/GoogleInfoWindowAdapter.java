/*
 * Bridges the Google Maps info-window adapter to an ExtensionMap.InfoWindowAdapter, returning
 * whatever view the delegate builds for each marker.
 */
package org.norvevik.g.maps;

class GoogleInfoWindowAdapter implements com.google.android.gms.maps.GoogleMap.InfoWindowAdapter {
  GoogleInfoWindowAdapter(ExtensionMap.InfoWindowAdapter ext) {
    delegate = ext;
  }

  final ExtensionMap.InfoWindowAdapter delegate;

  public android.view.View getInfoContents(com.google.android.gms.maps.model.Marker arg) {
    // A new Marker wrapper is built per call, holding the Google marker in its first constructor
    // slot and null in its second.
    return delegate.getInfoContents(new org.norvevik.g.maps.model.Marker(arg, null));
  }

  public android.view.View getInfoWindow(com.google.android.gms.maps.model.Marker arg) {
    return delegate.getInfoWindow(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
