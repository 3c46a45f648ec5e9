// Stand-in for the Samsung Pay SDK (vendor jar samsungpay_v2): shared constants. Samsung Pay is not on this device, so status checks answer SPAY_NOT_SUPPORTED.
package com.samsung.android.sdk.samsungpay.v2;

public abstract class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;
    public static final int SPAY_NOT_ALLOWED_TEMPORALLY = 3;

    public static final String EXTRA_ERROR_REASON = "errorReason";
    public static final int ERROR_NONE = 0;
    public static final int ERROR_SPAY_INTERNAL = -1;
    public static final int ERROR_USER_CANCELED = -7;
    public static final int ERROR_NOT_READY = -103;
    public static final int ERROR_DEVICE_NOT_SAMSUNG = -350;
    public static final int ERROR_SPAY_SETUP_NOT_COMPLETED = -356;
    public static final int ERROR_SPAY_APP_NEED_TO_UPDATE = -357;

    public enum Brand { AMERICANEXPRESS, MASTERCARD, VISA, DISCOVER, CHINAUNIONPAY, UNKNOWN_CARD }
    public enum ServiceType { INAPP_PAYMENT, APP2APP, W3C, WEB_PAYMENT, MOBILEWEB_PAYMENT }
}
