/*
 * Forwards Google Maps circle clicks to an ExtensionMap.OnCircleClickListener, wrapping the Google
 * circle with null as the second constructor argument.
 */
package org.norvevik.g.maps;

class GoogleOnCircleClickListener implements com.google.android.gms.maps.GoogleMap.OnCircleClickListener {
  GoogleOnCircleClickListener(ExtensionMap.OnCircleClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnCircleClickListener delegate;

  public void onCircleClick(com.google.android.gms.maps.model.Circle arg) {
    delegate.onCircleClick(new org.norvevik.g.maps.model.Circle(arg, null));
  }

}
