// Stand-in for Huawei HMS OpenDevice (com.huawei.hms:opendevice): the open device id result.
package com.huawei.hms.opendevice;

public class OdidResult {
    private final String id;
    public OdidResult(String id) { this.id = id; }
    public String getId() { return id; }
}
