// Stand-in for the YouTube Android Player API (YouTubeAndroidPlayerApi.jar): why player set-up failed.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

public enum YouTubeInitializationResult {
    SUCCESS, INTERNAL_ERROR, UNKNOWN_ERROR, SERVICE_MISSING, SERVICE_VERSION_UPDATE_REQUIRED, SERVICE_DISABLED,
    SERVICE_INVALID, ERROR_CONNECTING_TO_SERVICE, CLIENT_LIBRARY_UPDATE_REQUIRED, NETWORK_ERROR, DEVELOPER_KEY_INVALID, INVALID_APPLICATION_SIGNATURE;

    public boolean isUserRecoverableError() {
        return this == SERVICE_MISSING || this == SERVICE_VERSION_UPDATE_REQUIRED || this == SERVICE_DISABLED;
    }

    /**
     * Ignores requestCode and shows just a message with OK; the real dialog offers to install,
     * update or enable YouTube.
     */
    public Dialog getErrorDialog(Activity activity, int requestCode) {
        String message;
        switch (this) {
            case SERVICE_MISSING: message = "The YouTube app is not installed on this device."; break;
            case SERVICE_VERSION_UPDATE_REQUIRED: message = "The YouTube app needs to be updated."; break;
            case SERVICE_DISABLED: message = "The YouTube app is disabled."; break;
            default: message = "YouTube player error: " + name();
        }
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).create();
    }
}
