package com.ixtatro.cs

/**
 * Told when a support-chat step (adding or deleting the push token, disconnecting) has finished,
 * whether the server accepted it or not.
 */
fun interface GeneralCallback {
    fun onActionComplete()
}
