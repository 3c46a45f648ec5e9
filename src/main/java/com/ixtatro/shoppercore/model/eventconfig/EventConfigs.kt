/*
 * Gives the event name for CleverTap or Firebase; each returns its argument unchanged.
 */
package com.ixtatro.shoppercore.model.eventconfig

object EventConfigs {
    
    private var map: Map<String, Any?> = emptyMap()

    fun cleverTap(egName: String): String {
        return egName
    }

    fun firebase(egName: String): String {
        return egName
    }
}
