// Stand-in for the Sendbird Chat SDK v4 internal logger: writes to android.util.Log with tag "Sendbird".
package com.sendbird.android.internal.log

import android.util.Log

object Logger {
    private const val TAG = "Sendbird"
    @JvmStatic fun dev(message: String) { Log.v(TAG, message) }
    @JvmStatic fun d(message: String) { Log.d(TAG, message) }
    @JvmStatic fun i(message: String) { Log.i(TAG, message) }
    @JvmStatic fun w(message: String) { Log.w(TAG, message) }
    @JvmStatic fun e(message: String) { Log.e(TAG, message) }
    @JvmStatic fun e(t: Throwable) { Log.e(TAG, t.message, t) }
}
