// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): an indoor building shown on the map.
package com.huawei.hms.maps.model;

public final class IndoorBuilding {
    public int getActiveLevelIndex() { return 0; }
    public int getDefaultLevelIndex() { return 0; }
    public boolean isUnderground() { return false; }
}
