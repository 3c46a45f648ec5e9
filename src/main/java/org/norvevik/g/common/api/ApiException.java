/*
 * Carries a Google ApiException as both its cause and its wrapped instance, and exposes the status
 * and status code. ResolvableApiException extends it through the protected constructor.
 */
package org.norvevik.g.common.api;

import org.norvevik.g.utils.GlobalEnvSetting;
import org.norvevik.g.utils.XGettable;

/**
 * A failed platform-service call, wrapping the Google ApiException; carries its status code.
 */
public class ApiException extends Exception implements XGettable {
    private final Exception gInstance;
    private final Object hInstance;

    public ApiException(com.google.android.gms.common.api.ApiException gInstance, Object hInstance) {
        // The cast selects the protected constructor instead of calling this one again.
        this((Exception) gInstance, hInstance);
    }

    protected ApiException(Exception gInstance, Object hInstance) {
        // Message and cause come from the wrapped exception; a null gInstance gives a null message
        // and no cause.
        super(gInstance != null ? gInstance.getMessage() : null, gInstance);
        this.gInstance = gInstance;
        this.hInstance = hInstance;
    }

    public int getStatusCode() {
        // Only getStatusCode checks isHms(); getStatus casts straight away.
        if (GlobalEnvSetting.isHms()) throw org.norvevik.g.utils.XObject.hmsUnavailable();
        return ((com.google.android.gms.common.api.ApiException) gInstance).getStatusCode();
    }

    public com.google.android.gms.common.api.Status getStatus() {
        return ((com.google.android.gms.common.api.ApiException) gInstance).getStatus();
    }

    @Override
    public Object getGInstance() {
        return gInstance;
    }

    @Override
    public Object getHInstance() {
        return hInstance;
    }
}
