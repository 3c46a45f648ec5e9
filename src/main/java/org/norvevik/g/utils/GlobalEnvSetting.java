package org.norvevik.g.utils;

/**
 * Chooses the service platform the adapter layer forwards to: Huawei Mobile Services (HMS) or
 * Google Play services. Only Google Play services exist here, so HMS is off unless set.
 * The field and the method carry the same answer: Kotlin code reads the field
 * (GlobalEnvSetting.isHms), Java and most Kotlin code call the method.
 */
public final class GlobalEnvSetting {

    public static boolean isHms = false;

    private GlobalEnvSetting() {
    }

    public static boolean isHms() {
        return isHms;
    }

    public static void setHms(boolean hms) {
        isHms = hms;
    }
}
