/*
 * Forwards Huawei map taps to an ExtensionMap.OnMapClickListener, turning the Huawei LatLng into
 * the library LatLng with null first.
 */
package org.norvevik.g.maps;

class HuaweiOnMapClickListener implements com.huawei.hms.maps.HuaweiMap.OnMapClickListener {
  HuaweiOnMapClickListener(ExtensionMap.OnMapClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMapClickListener delegate;

  public void onMapClick(com.huawei.hms.maps.model.LatLng arg) {
    delegate.onMapClick(new org.norvevik.g.maps.model.LatLng(null, arg));
  }

}
