/*
 * Forwards Google info-window close events to an ExtensionMap.OnInfoWindowCloseListener, wrapping
 * the Google marker with null as the second Marker argument.
 */
package org.norvevik.g.maps;

class GoogleOnInfoWindowCloseListener implements com.google.android.gms.maps.GoogleMap.OnInfoWindowCloseListener {
  GoogleOnInfoWindowCloseListener(ExtensionMap.OnInfoWindowCloseListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowCloseListener delegate;

  public void onInfoWindowClose(com.google.android.gms.maps.model.Marker arg) {
    delegate.onInfoWindowClose(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
