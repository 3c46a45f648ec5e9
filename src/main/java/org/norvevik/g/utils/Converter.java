package org.norvevik.g.utils;

/**
 * Turns objects coming back from Google Play services (task results, exceptions) into this
 * layer's wrappers, so callers can test them against org.norvevik.g types.
 */
public final class Converter {

    private Converter() {
    }

    public static Object wrapResult(Object result) {
        if (result instanceof com.google.android.gms.location.LocationSettingsResponse) {
            return new org.norvevik.g.location.LocationSettingsResponse(
                    (com.google.android.gms.location.LocationSettingsResponse) result, null);
        }
        return result;
    }

    public static Exception wrapException(Exception e) {
        if (e instanceof com.google.android.gms.common.api.ResolvableApiException) {
            return new org.norvevik.g.common.api.ResolvableApiException(
                    (com.google.android.gms.common.api.ResolvableApiException) e, null);
        }
        if (e instanceof com.google.android.gms.common.api.ApiException) {
            return new org.norvevik.g.common.api.ApiException(
                    (com.google.android.gms.common.api.ApiException) e, null);
        }
        return e;
    }
}
