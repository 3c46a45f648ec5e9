/*
 * Forwards Huawei marker clicks to an ExtensionMap.OnMarkerClickListener.
 */
package org.norvevik.g.maps;

class HuaweiOnMarkerClickListener implements com.huawei.hms.maps.HuaweiMap.OnMarkerClickListener {
  HuaweiOnMarkerClickListener(ExtensionMap.OnMarkerClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMarkerClickListener delegate;

  public boolean onMarkerClick(com.huawei.hms.maps.model.Marker arg) {
    // The delegate's boolean goes back to the Huawei map unchanged, as the click-handled result.
    return delegate.onMarkerClick(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
