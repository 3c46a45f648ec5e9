// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): POI types for a search filter.
package com.huawei.hms.site.api.model;

public enum LocationType {
    ADDRESS, ESTABLISHMENT, GEOCODE, POINT_OF_INTEREST, STREET_ADDRESS
}
