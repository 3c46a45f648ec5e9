/*
 * Forwards Huawei map long presses to an ExtensionMap.OnMapLongClickListener, turning the Huawei
 * LatLng into the library LatLng with null first.
 */
package org.norvevik.g.maps;

class HuaweiOnMapLongClickListener implements com.huawei.hms.maps.HuaweiMap.OnMapLongClickListener {
  HuaweiOnMapLongClickListener(ExtensionMap.OnMapLongClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMapLongClickListener delegate;

  public void onMapLongClick(com.huawei.hms.maps.model.LatLng arg) {
    delegate.onMapLongClick(new org.norvevik.g.maps.model.LatLng(null, arg));
  }

}
