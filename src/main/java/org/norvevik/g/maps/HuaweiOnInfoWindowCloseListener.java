/*
 * Forwards Huawei info-window close events to an ExtensionMap.OnInfoWindowCloseListener, wrapping
 * the Huawei marker with null as the first Marker argument.
 */
package org.norvevik.g.maps;

class HuaweiOnInfoWindowCloseListener implements com.huawei.hms.maps.HuaweiMap.OnInfoWindowCloseListener {
  HuaweiOnInfoWindowCloseListener(ExtensionMap.OnInfoWindowCloseListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnInfoWindowCloseListener delegate;

  public void onInfoWindowClose(com.huawei.hms.maps.model.Marker arg) {
    delegate.onInfoWindowClose(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
