/*
 * Logs debug or verbose messages tagged with the receiver's runtime simple class name.
 */
package com.ixtatro.shoppercore.ktx

import android.util.Log

fun Any.logD(message: String) {
    Log.d(javaClass.simpleName, message)
}

fun Any.logV(message: String) {
    Log.v(javaClass.simpleName, message)
}
