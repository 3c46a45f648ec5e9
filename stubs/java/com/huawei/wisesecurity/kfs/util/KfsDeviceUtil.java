// Stand-in for Huawei wisesecurity KFS (com.huawei.hms:security-base): device UUID. This version
// returns a random UUID kept in the app's private preferences, so it is stable per install.
package com.huawei.wisesecurity.kfs.util;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.UUID;

public final class KfsDeviceUtil {
    private KfsDeviceUtil() {}
    public static synchronized String getUUID(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("kfs_device_util", Context.MODE_PRIVATE);
        String id = prefs.getString("uuid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
