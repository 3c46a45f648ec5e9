/*
 * Forwards Google Maps ground-overlay clicks to an ExtensionMap.OnGroundOverlayClickListener.
 */
package org.norvevik.g.maps;

class GoogleOnGroundOverlayClickListener implements com.google.android.gms.maps.GoogleMap.OnGroundOverlayClickListener {
  GoogleOnGroundOverlayClickListener(ExtensionMap.OnGroundOverlayClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnGroundOverlayClickListener delegate;

  public void onGroundOverlayClick(com.google.android.gms.maps.model.GroundOverlay arg) {
    // Each click builds a fresh wrapper, with the Google overlay first and null second.
    delegate.onGroundOverlayClick(new org.norvevik.g.maps.model.GroundOverlay(arg, null));
  }

}
