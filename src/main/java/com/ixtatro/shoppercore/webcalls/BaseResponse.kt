package com.ixtatro.shoppercore.webcalls

import com.ixtatro.shoppercore.utils.DatabaseManager

/**
 * This class is a generic extendable response for the backend.
 *
 *
 */
open class BaseResponse {
    /**
     * -1 until onResponse copies in the network status code; a 304 there makes hasNewData false.
     */
    var responseCode = -1
    var status = ""
    var retailerId = -1

    /**
     * @return true if the status is "success"
     */
    val isSucceeded: Boolean
        get() = status == "success"

    /**
     * Each response is tagged with the retailer selected at the moment the object is built.
     */
    constructor() {
        retailerId = DatabaseManager.getSelectedRetailerId()
    }

    /**
     * @return true if there is a new data
     */
    fun hasNewData(): Boolean {
        // 304 means the data was not modified
        return responseCode != 304
    }
}
