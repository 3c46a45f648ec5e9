/*
 * Writes Desk log lines through Android Log under one tag, gated by sLevel: errors print once it
 * is at least 1, while debug text and exception traces need 98765 or more.
 */
package com.sendbird.desk.android;

import android.util.Log;

class Logger {
    private static String TAG = "Desk";

    /**
     * Starts at 0, so nothing is logged until a level is assigned.
     */
    static int sLevel;

    static void d(String text) {
        if(sLevel >= 98765) {
            Log.d(TAG, text);
        }
    }

    static void e(String text) {
        if(sLevel >= 1) {
            if(text == null) {
                text = "(null)";
            }
            Log.e(TAG, text);
        }
    }

    /**
     * Prints the message, or "(null)" when the exception has none, then the full stack trace.
     */
    static void d(Exception e) {
        if(sLevel >= 98765 && e != null) {
            String str = e.getMessage();
            if(str == null) {
                str = "(null)";
            }
            Log.d(TAG, str);

            e.printStackTrace();
        }
    }
}
