/*
 * Relays both Huawei indoor-state callbacks to an ExtensionMap.OnIndoorStateChangeListener.
 */
package org.norvevik.g.maps;

class HuaweiOnIndoorStateChangeListener implements com.huawei.hms.maps.HuaweiMap.OnIndoorStateChangeListener {
  HuaweiOnIndoorStateChangeListener(ExtensionMap.OnIndoorStateChangeListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnIndoorStateChangeListener delegate;

  public void onIndoorBuildingFocused() {
    // Building focus carries no argument, so it passes straight through.
    delegate.onIndoorBuildingFocused();
  }

  public void onIndoorLevelActivated(com.huawei.hms.maps.model.IndoorBuilding arg) {
    // The active building is wrapped with null first and the Huawei object in the second slot.
    delegate.onIndoorLevelActivated(new org.norvevik.g.maps.model.IndoorBuilding(null, arg));
  }

}
