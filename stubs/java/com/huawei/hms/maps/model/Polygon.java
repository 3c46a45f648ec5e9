// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): a Polygon drawn on a HuaweiMap (here only its id and tag).
package com.huawei.hms.maps.model;

public class Polygon {
    private static int next;
    private final String id = "Polygon" + (next++);
    private Object tag;
    public String getId() { return id; }
    public Object getTag() { return tag; }
    public void setTag(Object tag) { this.tag = tag; }
    public void remove() {}
}
