/*
 * Forwards Huawei polygon clicks to an ExtensionMap.OnPolygonClickListener, wrapping the Huawei
 * polygon with null as the first constructor argument.
 */
package org.norvevik.g.maps;

class HuaweiOnPolygonClickListener implements com.huawei.hms.maps.HuaweiMap.OnPolygonClickListener {
  HuaweiOnPolygonClickListener(ExtensionMap.OnPolygonClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnPolygonClickListener delegate;

  public void onPolygonClick(com.huawei.hms.maps.model.Polygon arg) {
    delegate.onPolygonClick(new org.norvevik.g.maps.model.Polygon(null, arg));
  }

}
