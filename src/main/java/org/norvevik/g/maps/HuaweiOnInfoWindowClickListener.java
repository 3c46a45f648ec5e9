/*
 * Forwards Huawei info-window clicks to an ExtensionMap.OnInfoWindowClickListener, wrapping the
 * Huawei marker with null as the first Marker argument.
 */
package org.norvevik.g.maps;

class HuaweiOnInfoWindowClickListener implements com.huawei.hms.maps.HuaweiMap.OnInfoWindowClickListener {
  HuaweiOnInfoWindowClickListener(ExtensionMap.OnInfoWindowClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowClickListener delegate;

  public void onInfoWindowClick(com.huawei.hms.maps.model.Marker arg) {
    delegate.onInfoWindowClick(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
