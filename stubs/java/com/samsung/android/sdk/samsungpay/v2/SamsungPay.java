// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): the Samsung Pay app client. The app is not on this device, so
// getSamsungPayStatus answers SPAY_NOT_SUPPORTED (reason ERROR_DEVICE_NOT_SAMSUNG) unless a test set
// another status with setDeviceStatusForTesting.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

public class SamsungPay extends SpaySdk {
    private static volatile int deviceStatus = SPAY_NOT_SUPPORTED;
    private static volatile int deviceErrorReason = ERROR_DEVICE_NOT_SAMSUNG;
    private static volatile int activateCalls, updatePageCalls;

    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        if (context == null || partnerInfo == null) throw new NullPointerException("context and partnerInfo must not be null");
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        if (listener == null) throw new NullPointerException("listener must not be null");
        Bundle b = new Bundle();
        b.putInt(EXTRA_ERROR_REASON, deviceErrorReason);
        listener.onSuccess(deviceStatus, b);
    }

    public void activateSamsungPay() { activateCalls++; }
    public void goToUpdatePage() { updatePageCalls++; }

    /** Test hook of this stand-in: the status (and error reason) later status requests report. */
    public static void setDeviceStatusForTesting(int status, int errorReason) {
        deviceStatus = status;
        deviceErrorReason = errorReason;
    }
    public static int getActivateCallCount() { return activateCalls; }
    public static int getUpdatePageCallCount() { return updatePageCalls; }
}
