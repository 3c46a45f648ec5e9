/*
 * Forwards Google map long presses to an ExtensionMap.OnMapLongClickListener, turning the Google
 * LatLng into the library LatLng with null second.
 */
package org.norvevik.g.maps;

class GoogleOnMapLongClickListener implements com.google.android.gms.maps.GoogleMap.OnMapLongClickListener {
  GoogleOnMapLongClickListener(ExtensionMap.OnMapLongClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMapLongClickListener delegate;

  public void onMapLongClick(com.google.android.gms.maps.model.LatLng arg) {
    delegate.onMapLongClick(new org.norvevik.g.maps.model.LatLng(arg, null));
  }

}
