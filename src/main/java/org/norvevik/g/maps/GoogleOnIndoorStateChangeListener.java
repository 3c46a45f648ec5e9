/*
 * Relays both Google indoor-state callbacks to an ExtensionMap.OnIndoorStateChangeListener.
 */
package org.norvevik.g.maps;

class GoogleOnIndoorStateChangeListener implements com.google.android.gms.maps.GoogleMap.OnIndoorStateChangeListener {
  GoogleOnIndoorStateChangeListener(ExtensionMap.OnIndoorStateChangeListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnIndoorStateChangeListener delegate;

  public void onIndoorBuildingFocused() {
    // Building focus carries no argument, so it passes straight through with nothing to wrap.
    delegate.onIndoorBuildingFocused();
  }

  public void onIndoorLevelActivated(com.google.android.gms.maps.model.IndoorBuilding arg) {
    // The active building is wrapped with the Google object first and null second.
    delegate.onIndoorLevelActivated(new org.norvevik.g.maps.model.IndoorBuilding(arg, null));
  }

}
