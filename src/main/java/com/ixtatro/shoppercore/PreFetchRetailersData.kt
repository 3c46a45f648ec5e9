package com.ixtatro.shoppercore

import com.ixtatro.shoppercore.model.Retailer

/**
 * Receives the stores found for the host app (all nearby stores, or those selling a searched
 * product).
 */
abstract class PreFetchRetailersData {

    abstract fun onSuccess(retailers: ArrayList<Retailer>?)

    abstract fun onFail()

    /**
     * Delivers a list worked out off the main thread; call it on the main thread.
     */
    open fun retailersOnMain(retailers: ArrayList<Retailer>) {
        onSuccess(retailers)
    }
}
