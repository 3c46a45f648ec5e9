/*
 * Finds the Activity behind a Context by unwrapping wrapper layers.
 */
package com.android.kit.ktx

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

fun Context.getActivity(): Activity? {
    var context: Context? = this
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        // A non-wrapper base context ends the loop, giving null.
        context = context.baseContext
    }
    return null
}
