// Stand-in for Huawei HMS Analytics Kit (com.huawei.hms:hianalytics): gives the app's HiAnalyticsInstance.
package com.huawei.hms.analytics;

import android.content.Context;

public final class HiAnalytics {
    private static HiAnalyticsInstance instance;
    private HiAnalytics() {}
    public static synchronized HiAnalyticsInstance getInstance(Context context) {
        if (instance == null) instance = new HiAnalyticsInstance();
        return instance;
    }
}
