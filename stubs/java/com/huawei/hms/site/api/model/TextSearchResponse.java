// Stand-in for Huawei HMS Site Kit (com.huawei.hms:site): the result of a keyword search.
package com.huawei.hms.site.api.model;

import java.util.ArrayList;
import java.util.List;

public class TextSearchResponse {
    private int totalCount;
    private List<Site> sites = new ArrayList<>();
    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public List<Site> getSites() { return sites; }
    public void setSites(List<Site> sites) { this.sites = sites; }
}
