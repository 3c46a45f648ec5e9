/*
 * Holds the ids carried by a notification, saves them through AppPreferences and restores them
 * from the saved JSON; a lazily created shared instance is reached through getInstance.
 */
package com.ixtatro.shoppercore

import android.text.TextUtils
import com.ixtatro.shoppercore.utils.AppPreferences
import com.google.gson.Gson

class NotificationData {
    var cpid = ""
    var storeId = ""
    var orderId = ""
    var isSubstitution = false

    fun clearData() {
        cpid = ""
        storeId = ""
        orderId = ""
        isSubstitution = false
        AppPreferences.clearNotificationData()
    }

    fun getNotificationData(): NotificationData {
        // With nothing saved this returns a new empty object rather than this; otherwise only
        // orderId and isSubstitution are copied onto this, while cpid and storeId keep their
        // current values.
        return if (TextUtils.isEmpty(AppPreferences.getNotificationData())) {
            NotificationData()
        } else {
            val savedData =
                Gson().fromJson(AppPreferences.getNotificationData(), NotificationData::class.java)
            orderId = savedData.orderId
            isSubstitution = savedData.isSubstitution
            this
        }
    }

    fun saveData() {
        AppPreferences.saveNotificationData(this)
    }

    companion object {
        private var instance: NotificationData? = null
        fun getInstance(): NotificationData {
            if (instance == null) instance = NotificationData()
            return instance!!
        }
    }
}
