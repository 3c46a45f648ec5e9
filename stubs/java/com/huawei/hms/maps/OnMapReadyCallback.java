// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): called with the HuaweiMap once ready.
package com.huawei.hms.maps;

public interface OnMapReadyCallback {
    void onMapReady(HuaweiMap map);
}
