package org.norvevik.g.common.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

/**
 * A failed call the user can resolve (e.g. turning on location), wrapping the Google
 * ResolvableApiException; the resolution is started for an activity result.
 */
public class ResolvableApiException extends ApiException {

    public ResolvableApiException(com.google.android.gms.common.api.ResolvableApiException gInstance, Object hInstance) {
        super(gInstance, hInstance);
    }

    private com.google.android.gms.common.api.ResolvableApiException g() {
        return (com.google.android.gms.common.api.ResolvableApiException) getGInstance();
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        g().startResolutionForResult(activity, requestCode);
    }

    public PendingIntent getResolution() {
        return g().getResolution();
    }
}
