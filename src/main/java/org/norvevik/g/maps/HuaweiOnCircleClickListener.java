/*
 * Forwards Huawei map circle clicks to an ExtensionMap.OnCircleClickListener, wrapping the circle
 * with null first and the Huawei object second.
 */
package org.norvevik.g.maps;

class HuaweiOnCircleClickListener implements com.huawei.hms.maps.HuaweiMap.OnCircleClickListener {
  HuaweiOnCircleClickListener(ExtensionMap.OnCircleClickListener ext) {
    delegate = ext;
  }

  final ExtensionMap.OnCircleClickListener delegate;

  public void onCircleClick(com.huawei.hms.maps.model.Circle arg) {
    delegate.onCircleClick(new org.norvevik.g.maps.model.Circle(null, arg));
  }

}
