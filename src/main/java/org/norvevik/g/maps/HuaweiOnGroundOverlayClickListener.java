/*
 * Forwards Huawei ground-overlay clicks to an ExtensionMap.OnGroundOverlayClickListener.
 */
package org.norvevik.g.maps;

class HuaweiOnGroundOverlayClickListener implements com.huawei.hms.maps.HuaweiMap.OnGroundOverlayClickListener {
  HuaweiOnGroundOverlayClickListener(ExtensionMap.OnGroundOverlayClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnGroundOverlayClickListener delegate;

  public void onGroundOverlayClick(com.huawei.hms.maps.model.GroundOverlay arg) {
    // Each click builds a fresh wrapper, with null first and the Huawei overlay second.
    delegate.onGroundOverlayClick(new org.norvevik.g.maps.model.GroundOverlay(null, arg));
  }

}
