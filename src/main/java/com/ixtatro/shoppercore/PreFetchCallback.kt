package com.ixtatro.shoppercore

/**
 * Outcome of one step of the module's start-up prefetch (login, addresses, configuration).
 */
interface PreFetchCallback {
    fun onSuccess()

    fun onFail()
}
