package com.ixtatro.shoppercore

/**
 * A store page (custom landing page cpid of store storeId) that a notification or deep link asked
 * to open; kept until the store page has opened it.
 */
class StoreNotificationData private constructor() {
    var cpid = ""
    var storeId = ""

    fun clearData() {
        cpid = ""
        storeId = ""
    }

    companion object {
        private val instance = StoreNotificationData()

        @JvmStatic
        fun getInstance(): StoreNotificationData = instance
    }
}
