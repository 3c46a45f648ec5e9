// Stand-in for Huawei HMS Core base (com.huawei.hms:base): exception carrying an HMS Status.
package com.huawei.hms.common;

import com.huawei.hms.support.api.client.Status;

public class ApiException extends Exception {
    protected final Status mStatus;
    public ApiException(Status status) {
        super(status.getStatusCode() + ": " + (status.getStatusMessage() != null ? status.getStatusMessage() : ""));
        mStatus = status;
    }
    public int getStatusCode() { return mStatus.getStatusCode(); }
    public String getStatusMessage() { return mStatus.getStatusMessage(); }
    public Status getStatus() { return mStatus; }

    /** Code used by these stand-ins: HMS Core is not present on this device. */
    public static final int SERVICE_MISSING = 1;
    public static ApiException notAvailable() {
        return new ApiException(new Status(SERVICE_MISSING, "HMS Core is not available on this device"));
    }
}
