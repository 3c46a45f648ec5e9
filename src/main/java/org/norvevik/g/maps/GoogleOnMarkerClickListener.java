/*
 * Forwards Google marker clicks to an ExtensionMap.OnMarkerClickListener.
 */
package org.norvevik.g.maps;

class GoogleOnMarkerClickListener implements com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {
  GoogleOnMarkerClickListener(ExtensionMap.OnMarkerClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMarkerClickListener delegate;

  public boolean onMarkerClick(com.google.android.gms.maps.model.Marker arg) {
    // The delegate's boolean goes back to the Google map unchanged, telling it whether the click
    // was consumed.
    return delegate.onMarkerClick(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
