/*
 * Lazily creates one wrapper around GoogleApiAvailability and forwards availability checks and
 * error dialogs to it. getInstance holds the class lock while it checks isHms() and fills the
 * cache; the instance methods only cast and forward.
 */
package org.norvevik.g.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XObject;

/**
 * Checks that the platform services are installed and usable, forwarding to
 * GoogleApiAvailability.
 */
public class ExtensionApiAvailability extends XObject {

    /**
     * Shared cached instance, created at most once because getInstance is synchronized.
     */
    private static ExtensionApiAvailability instance;

    public ExtensionApiAvailability(com.google.android.gms.common.GoogleApiAvailability gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    public static synchronized ExtensionApiAvailability getInstance() {
        // This check runs on every call, before the cache is read, so even an already created
        // instance is not returned while isHms() is true.
        if (GlobalEnvSetting.isHms()) throw hmsUnavailable();
        if (instance == null) {
            instance = new ExtensionApiAvailability(com.google.android.gms.common.GoogleApiAvailability.getInstance(), null);
        }
        return instance;
    }

    private com.google.android.gms.common.GoogleApiAvailability g() {
        return (com.google.android.gms.common.GoogleApiAvailability) gInstance;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        // Returns the Google result code; compare it with ConnectionResult.getSUCCESS() to test
        // whether the services are usable.
        return g().isGooglePlayServicesAvailable(context);
    }

    public boolean isUserResolvableError(int errorCode) {
        return g().isUserResolvableError(errorCode);
    }

    /**
     * requestCode is handed to the Google dialog, which uses it when it starts the resolution for
     * a result.
     */
    public Dialog getErrorDialog(Activity activity, int errorCode, int requestCode) {
        return g().getErrorDialog(activity, errorCode, requestCode);
    }
}
