/*
 * Relays Huawei marker drag start, move and end callbacks to an ExtensionMap.OnMarkerDragListener.
 */
package org.norvevik.g.maps;

class HuaweiOnMarkerDragListener implements com.huawei.hms.maps.HuaweiMap.OnMarkerDragListener {
  HuaweiOnMarkerDragListener(ExtensionMap.OnMarkerDragListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnMarkerDragListener delegate;

  public void onMarkerDrag(com.huawei.hms.maps.model.Marker arg) {
    // Every drag callback builds its own Marker wrapper with null first and the Huawei marker
    // second, so the three events never share a wrapper.
    delegate.onMarkerDrag(new org.norvevik.g.maps.model.Marker(null, arg));
  }

  public void onMarkerDragEnd(com.huawei.hms.maps.model.Marker arg) {
    delegate.onMarkerDragEnd(new org.norvevik.g.maps.model.Marker(null, arg));
  }

  public void onMarkerDragStart(com.huawei.hms.maps.model.Marker arg) {
    delegate.onMarkerDragStart(new org.norvevik.g.maps.model.Marker(null, arg));
  }

}
