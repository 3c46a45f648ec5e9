/*
 * Forwards Huawei point-of-interest clicks to an ExtensionMap.OnPoiClickListener, wrapping the
 * Huawei POI with null as the first argument.
 */
package org.norvevik.g.maps;

class HuaweiOnPoiClickListener implements com.huawei.hms.maps.HuaweiMap.OnPoiClickListener {
  HuaweiOnPoiClickListener(ExtensionMap.OnPoiClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPoiClickListener delegate;

  public void onPoiClick(com.huawei.hms.maps.model.PointOfInterest arg) {
    delegate.onPoiClick(new org.norvevik.g.maps.model.PointOfInterest(null, arg));
  }

}
