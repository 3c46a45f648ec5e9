package com.ixtatro.cs.webcalls

/**
 * Outcome of connecting the signed-in user to SendBird chat and Desk.
 */
interface SendBirdConnectCallback {
    fun onConnected()

    fun onNotConnected()
}
