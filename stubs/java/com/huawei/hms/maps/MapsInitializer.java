// Stand-in for Huawei HMS Map Kit (com.huawei.hms:maps): one-time Map Kit set-up.
package com.huawei.hms.maps;

import android.content.Context;

public final class MapsInitializer {
    private static volatile boolean initialized;
    private static String apiKey;
    private MapsInitializer() {}
    public static void initialize(Context context) { initialized = true; }
    public static void setApiKey(String key) { apiKey = key; }
    public static boolean isInitialized() { return initialized; }
}
