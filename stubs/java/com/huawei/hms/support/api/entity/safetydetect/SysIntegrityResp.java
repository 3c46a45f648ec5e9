// Stand-in for Huawei HMS Safety Detect (com.huawei.hms:safetydetect): a SysIntegrity answer (JWS).
package com.huawei.hms.support.api.entity.safetydetect;

public class SysIntegrityResp {
    private String result;
    public String getResult() { return result; }
    public void setResult(String result) { this.result = result; }
}
