/*
 * Forwards Google polyline clicks to an ExtensionMap.OnPolylineClickListener, wrapping the Google
 * polyline with null as the second constructor argument.
 */
package org.norvevik.g.maps;

class GoogleOnPolylineClickListener implements com.google.android.gms.maps.GoogleMap.OnPolylineClickListener {
  GoogleOnPolylineClickListener(ExtensionMap.OnPolylineClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPolylineClickListener delegate;

  public void onPolylineClick(com.google.android.gms.maps.model.Polyline arg) {
    delegate.onPolylineClick(new org.norvevik.g.maps.model.Polyline(arg, null));
  }

}
