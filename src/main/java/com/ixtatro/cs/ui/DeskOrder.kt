/*
 * Extends ChatOrder with shopper and picker ids, an optional Desk ticket and an open flag. Setting
 * the ticket also replaces the inherited channel with the ticket's channel, or with null when the
 * ticket is null.
 */
package com.ixtatro.cs.ui

import com.sendbird.android.channel.GroupChannel
import com.sendbird.desk.android.Ticket
import java.io.Serializable

open class DeskOrder(
    id: Long,
    employee: String,
    shopperName: String,
    channel: GroupChannel? = null,
    val shopperId: String,
    val pickerId: Int
) : ChatOrder(id, employee, shopperName, channel), Serializable {
    private var ticket: Ticket? = null
    var isOpen = true
        set(open) {
            field = open
        }

    fun getTicket(): Ticket? {
        return ticket
    }

    fun setTicket(ticket: Ticket?) {
        this.ticket = ticket
        channel = ticket?.channel
    }

    fun setTicket(ticket: Ticket, isOpen: Boolean) {
        setTicket(ticket)
        this.isOpen = isOpen
    }
}
