/*
 * Forwards Google info-window long clicks to an ExtensionMap.OnInfoWindowLongClickListener.
 */
package org.norvevik.g.maps;

class GoogleOnInfoWindowLongClickListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowLongClickListener {
  GoogleOnInfoWindowLongClickListener(ExtensionMap.OnInfoWindowLongClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowLongClickListener delegate;

  public void onInfoWindowLongClick(com.google.android.gms.maps.model.Marker arg) {
    // A new Marker wrapper is made per event, with the Google marker first and null second.
    delegate.onInfoWindowLongClick(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
