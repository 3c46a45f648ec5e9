package com.ixtatro.shoppercore.utils

import android.os.Handler

/**
 * Handler() binds to the calling thread's Looper, so construct this on a thread that has one.
 */
class DelayedHandler (private val delay:Long = 800){

    private val handler = Handler()
    private var isRunning = false

    /**
     * Execute @param runnable after the given delay. if there is another argument for post methods,
     * earlier one will be canceled and new one will be posted.
     *
     */
    fun postDelayed(runnable: () -> Unit) {
        cancel()
        isRunning = true
        handler.postDelayed({ runnable.invoke() }, delay)
    }

    fun cancel() {
        if (isRunning) {
            isRunning = false
            // Removes everything posted to this handler, which only ever holds this class's
            // pending runnable.
            handler.removeCallbacksAndMessages(null)
        }
    }
}
