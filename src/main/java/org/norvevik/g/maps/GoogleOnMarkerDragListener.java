/*
 * Relays Google marker drag start, move and end callbacks to an ExtensionMap.OnMarkerDragListener.
 */
package org.norvevik.g.maps;

class GoogleOnMarkerDragListener implements com.google.android.gms.maps.GoogleMap.OnMarkerDragListener {
  GoogleOnMarkerDragListener(ExtensionMap.OnMarkerDragListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMarkerDragListener delegate;

  public void onMarkerDrag(com.google.android.gms.maps.model.Marker arg) {
    // Every drag callback builds its own Marker wrapper with the Google marker first and null
    // second, so start, move and end see distinct wrapper objects.
    delegate.onMarkerDrag(new org.norvevik.g.maps.model.Marker(arg, null));
  }

  public void onMarkerDragEnd(com.google.android.gms.maps.model.Marker arg) {
    delegate.onMarkerDragEnd(new org.norvevik.g.maps.model.Marker(arg, null));
  }

  public void onMarkerDragStart(com.google.android.gms.maps.model.Marker arg) {
    delegate.onMarkerDragStart(new org.norvevik.g.maps.model.Marker(arg, null));
  }

}
