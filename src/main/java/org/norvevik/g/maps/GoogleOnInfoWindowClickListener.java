/*
 * Forwards Google info-window clicks to an ExtensionMap.OnInfoWindowClickListener, wrapping the
 * clicked Google marker with null as the second Marker argument.
 */
package org.norvevik.g.maps;

class GoogleOnInfoWindowClickListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowClickListener {
  GoogleOnInfoWindowClickListener(ExtensionMap.OnInfoWindowClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowClickListener delegate;

  public void onInfoWindowClick(com.google.android.gms.maps.model.Marker arg) {
    delegate.onInfoWindowClick(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
