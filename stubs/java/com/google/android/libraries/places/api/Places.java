// Stand-in for the Google Places SDK (com.google.android.libraries.places:places): SDK set-up and
// client factory. createClient needs initialize first, as in the real SDK.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import java.util.Locale;

public final class Places {
    private static volatile String apiKey;
    private static volatile Locale locale;
    private Places() {}
    public static void initialize(Context context, String key) { initialize(context, key, null); }
    public static void initialize(Context context, String key, Locale loc) {
        if (key == null || key.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        apiKey = key;
        locale = loc;
    }
    public static boolean isInitialized() { return apiKey != null; }
    public static void deinitialize() { apiKey = null; }
    public static PlacesClient createClient(Context context) {
        if (apiKey == null) throw new IllegalStateException("Places must be initialized first.");
        return new PlacesClient();
    }
}
