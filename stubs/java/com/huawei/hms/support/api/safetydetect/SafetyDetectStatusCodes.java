// Stand-in for Huawei HMS Safety Detect (com.huawei.hms:safetydetect): status code names.
package com.huawei.hms.support.api.safetydetect;

public final class SafetyDetectStatusCodes {
    public static final int SUCCESS = 0;
    public static final int HMS_CORE_NOT_AVAILABLE = 1;
    public static final int NETWORK_ERROR = 19001;
    private SafetyDetectStatusCodes() {}
    public static String getStatusCodeString(int code) {
        switch (code) {
            case SUCCESS: return "SUCCESS";
            case HMS_CORE_NOT_AVAILABLE: return "HMS_CORE_NOT_AVAILABLE";
            case NETWORK_ERROR: return "NETWORK_ERROR";
            default: return "unknown status code: " + code;
        }
    }
}
