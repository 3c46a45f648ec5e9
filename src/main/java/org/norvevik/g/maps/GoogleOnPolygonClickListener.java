/*
 * Forwards Google polygon clicks to an ExtensionMap.OnPolygonClickListener, wrapping the Google
 * polygon with null as the second constructor argument.
 */
package org.norvevik.g.maps;

class GoogleOnPolygonClickListener implements com.google.android.gms.maps.GoogleMap.OnPolygonClickListener {
  GoogleOnPolygonClickListener(ExtensionMap.OnPolygonClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPolygonClickListener delegate;

  public void onPolygonClick(com.google.android.gms.maps.model.Polygon arg) {
    delegate.onPolygonClick(new org.norvevik.g.maps.model.Polygon(arg, null));
  }

}
