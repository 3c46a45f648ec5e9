/*
 * Forwards Google map taps to an ExtensionMap.OnMapClickListener, turning the tapped Google LatLng
 * into the library LatLng with null second.
 */
package org.norvevik.g.maps;

class GoogleOnMapClickListener implements com.google.android.gms.maps.GoogleMap.OnMapClickListener {
  GoogleOnMapClickListener(ExtensionMap.OnMapClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMapClickListener delegate;

  public void onMapClick(com.google.android.gms.maps.model.LatLng arg) {
    delegate.onMapClick(new org.norvevik.g.maps.model.LatLng(arg, null));
  }

}
