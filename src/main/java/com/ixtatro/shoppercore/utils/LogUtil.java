/*
 * Logging helpers; of these, only longDebug writes anything, and it splits long text so that each
 * Log.d call carries one slice.
 */
package com.ixtatro.shoppercore.utils;

import android.util.Log;

public class LogUtil {

    public static void debug(String tag, String msg){
    }
    public static void info(String tag, String msg){
    }
    public static void error(String tag, String msg){
    }

    // logs the message in chunks of at most 2048 characters
    public static void longDebug(String tag, String str) {
        int maxLogSize = 2048;
        for (int start = 0; start < str.length(); start += maxLogSize) {
            int end = start + maxLogSize;
            // Clamps the last slice to the string's end: a 5000-character string logs as 2048,
            // 2048 and 904 characters, and an empty string logs nothing.
            end = end > str.length() ? str.length() : end;
            Log.d(tag, str.substring(start, end));
        }
    }
}
