// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): a keyword search request.
package com.huawei.hms.site.api.model;

public class TextSearchRequest {
    private String query;
    private LocationType poiType;
    private String countryCode;
    private String language;
    public String getQuery() { return query; }
    public void setQuery(String query) { this.query = query; }
    public LocationType getPoiType() { return poiType; }
    public void setPoiType(LocationType poiType) { this.poiType = poiType; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
}
