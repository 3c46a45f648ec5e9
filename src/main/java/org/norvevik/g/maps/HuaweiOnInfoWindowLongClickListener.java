/*
 * Forwards Huawei info-window long clicks to an ExtensionMap.OnInfoWindowLongClickListener.
 */
package org.norvevik.g.maps;

class HuaweiOnInfoWindowLongClickListener implements com.huawei.hms.maps.HuaweiMap.OnInfoWindowLongClickListener {
  HuaweiOnInfoWindowLongClickListener(ExtensionMap.OnInfoWindowLongClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowLongClickListener delegate;

  public void onInfoWindowLongClick(com.huawei.hms.maps.model.Marker arg) {
    // A new Marker wrapper is made per event, with null first and the Huawei marker second.
    delegate.onInfoWindowLongClick(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
