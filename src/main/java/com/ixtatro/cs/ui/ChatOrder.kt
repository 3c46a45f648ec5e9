/*
 * Holds an order's id, assigned employee and shopper name, and derives display strings from the
 * id; for id 42, channelName is "Order: 42" and channelUrl is "order-42".
 */
package com.ixtatro.cs.ui

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel

open class ChatOrder(
    val id: Long,
    val employee: String,
    val shopperName: String,
    var channel: GroupChannel? = null
) {

    val channelName: String
        get() = "Order: $id"

    val channelUrl: String
        get() = "order-$id"

    val orderWithShopperName: String
        get() = shopperName + "\n" + id

    fun isAssignedMe() : Boolean {
        val currUser = SendbirdChat.getCurrentUser()
        // False when no Sendbird user is signed in, since employee is never null.
        return employee == currUser?.nickname
    }



}
