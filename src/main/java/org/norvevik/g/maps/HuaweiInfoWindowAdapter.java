/*
 * Bridges the Huawei map info-window adapter to an ExtensionMap.InfoWindowAdapter, returning the
 * delegate's view for each marker.
 */
package org.norvevik.g.maps;

class HuaweiInfoWindowAdapter implements com.huawei.hms.maps.HuaweiMap.InfoWindowAdapter {
  HuaweiInfoWindowAdapter(ExtensionMap.InfoWindowAdapter ext) {
    delegate = ext;
  }

  final ExtensionMap.InfoWindowAdapter delegate;

  public android.view.View getInfoContents(com.huawei.hms.maps.model.Marker arg) {
    // Unlike the Google adapters, the Huawei marker goes in the second wrapper slot, with null
    // first.
    return delegate.getInfoContents(new org.norvevik.g.maps.model.Marker(null, arg));
  }

  public android.view.View getInfoWindow(com.huawei.hms.maps.model.Marker arg) {
    return delegate.getInfoWindow(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
