/*
 * Forwards Google point-of-interest clicks to an ExtensionMap.OnPoiClickListener, wrapping the
 * Google POI with null as the second argument.
 */
package org.norvevik.g.maps;

class GoogleOnPoiClickListener implements com.google.android.gms.maps.GoogleMap.OnPoiClickListener {
  GoogleOnPoiClickListener(ExtensionMap.OnPoiClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPoiClickListener delegate;

  public void onPoiClick(com.google.android.gms.maps.model.PointOfInterest arg) {
    delegate.onPoiClick(new org.norvevik.g.maps.model.PointOfInterest(arg, null));
  }

}
