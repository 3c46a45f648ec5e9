// Stand-in for Sendbird UIKit v3 (com.sendbird.sdk:uikit): UIKit logger, writing to android.util.Log with tag "SendbirdUIKit".
package com.sendbird.uikit.log;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SendbirdUIKit";
    private Logger() {}
    public static void d(String message) { Log.d(TAG, String.valueOf(message)); }
    public static void i(String message) { Log.i(TAG, String.valueOf(message)); }
    public static void w(String message) { Log.w(TAG, String.valueOf(message)); }
    public static void e(String message) { Log.e(TAG, String.valueOf(message)); }
    public static void e(Throwable t) { Log.e(TAG, String.valueOf(t.getMessage()), t); }
}
