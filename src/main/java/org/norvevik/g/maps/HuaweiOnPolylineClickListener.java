/*
 * Forwards Huawei polyline clicks to an ExtensionMap.OnPolylineClickListener, wrapping the Huawei
 * polyline with null as the first constructor argument.
 */
package org.norvevik.g.maps;

class HuaweiOnPolylineClickListener implements com.huawei.hms.maps.HuaweiMap.OnPolylineClickListener {
  HuaweiOnPolylineClickListener(ExtensionMap.OnPolylineClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPolylineClickListener delegate;

  public void onPolylineClick(com.huawei.hms.maps.model.Polyline arg) {
    delegate.onPolylineClick(new org.norvevik.g.maps.model.Polyline(null, arg));
  }

}
