// Stand-in for Huawei HMS network framework (com.huawei.hms:network-common): context helpers.
// checkSelfPermission answers whether the permission is granted.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ContextCompat {
    private ContextCompat() {}
    public static boolean checkSelfPermission(Context context, String permission) {
        return context != null && permission != null
                && context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }
    public static Object getSystemService(Context context, String name) { return context == null ? null : context.getSystemService(name); }
}
