// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): a camera move to apply to a HuaweiMap.
package com.huawei.hms.maps;

import com.huawei.hms.maps.model.CameraPosition;

public final class CameraUpdate {
    interface Move { CameraPosition apply(CameraPosition from); }
    final Move move;
    CameraUpdate(Move move) { this.move = move; }
}
