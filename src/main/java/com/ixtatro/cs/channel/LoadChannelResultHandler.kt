/*
 * Reads the desk ticket state from a group channel's last message once the channel has loaded, and
 * writes it into the companion fields of SendBirdGroupChannelFragment. The SDK calls onResult with
 * the fetched channel, and the message's data JSON decides which flags turn on. The fragment later
 * reads those flags to hide its input panel or open the closure dialog. For a satisfaction message
 * in state CONFIRMED or WAITING, the handler also posts a ShowSatisfactionRating event on the
 * shared bus.
 */
package com.ixtatro.cs.channel

import com.ixtatro.cs.BusProvider
import com.ixtatro.cs.ui.ShowSatisfactionRating
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.uikit.utils.TextUtils

internal class LoadChannelResultHandler : GroupChannelCallbackHandler {
    override fun onResult(
        channel: GroupChannel?,
        e: SendbirdException?
    ) {
        // This is stored before any check, so a failed load with a null channel replaces the
        // previously held channel with null.
        SendBirdGroupChannelFragment.groupChannel = channel
        // The last message's data carries the desk ticket's type and state as JSON
        val data: String? = channel?.lastMessage?.data
        // Null or empty data leaves every flag at its prior value; getInstance resets only the
        // feedback and closed flags beforehand.
        if (!TextUtils.isEmpty(data)) {
            // Data that is not a JSON object ends the handler here, with groupChannel already set
            // but no flag touched.
            val jsonObject: JsonObject = try { JsonParser().parse(data).asJsonObject } catch (ex: RuntimeException) { return }
            val type: String? = jsonObject["type"]?.let { if (it.isJsonNull) null else it.asString }
            SendBirdGroupChannelFragment.isFeedbackMessage = ("SENDBIRD_DESK_CUSTOMER_SATISFACTION" == type)
            SendBirdGroupChannelFragment.isTicketClosed = ("NOTIFICATION_MANUAL_CLOSED" == type)
            val body: JsonObject? = if (jsonObject["body"] != null) jsonObject["body"].asJsonObject else null
            val state: String? = if (body?.get("state") != null) body?.get("state")?.asString else null
            SendBirdGroupChannelFragment.ticketId = if (body?.get("ticketId") != null)body?.get("ticketId")?.asLong?:0 else 0L
            // Example: type SENDBIRD_DESK_INQUIRE_TICKET_CLOSURE with body {state: WAITING,
            // ticketId: 42} sets this to true and ticketId to 42, while the feedback and closed
            // flags become false.
            SendBirdGroupChannelFragment.isShowCustomerServiceDialog = (("SENDBIRD_DESK_INQUIRE_TICKET_CLOSURE" == type) && ("WAITING" == state))
            if (SendBirdGroupChannelFragment.isFeedbackMessage) {
                // A missing or JSON-null score becomes 0, and a missing or null comment becomes an
                // empty string.
                val customerSatisfactionScore =
                if (body?.get("customerSatisfactionScore") != null) if (body.get("customerSatisfactionScore").isJsonNull) 0 else body.get("customerSatisfactionScore").asInt else 0
                val customerSatisfactionComment: String =
                        if (body?.get("customerSatisfactionComment") != null) if (body.get("customerSatisfactionComment").isJsonNull) "" else body.get("customerSatisfactionComment").asString else ""
                val ticketId =
                    if (body?.get("ticketId") != null) body.get("ticketId").asLong else 0L
                val isConfirmed = ("CONFIRMED" == state)
                // CONFIRMED passes the state through, WAITING passes an empty state instead, and
                // any other state posts nothing.
                if (isConfirmed) {
                    BusProvider.getInstance().eventBus.post(
                        ShowSatisfactionRating(
                            SendBirdGroupChannelFragment.groupChannel,
                            customerSatisfactionScore,
                            false,
                            channel?.lastMessage?.message,
                            state,
                            customerSatisfactionComment,
                            null)
                    )
                } else {
                    val isWaiting = ("WAITING" == state)
                    if (isWaiting) {
                        BusProvider.getInstance().eventBus.post(
                            ShowSatisfactionRating(
                                SendBirdGroupChannelFragment.groupChannel,
                                customerSatisfactionScore,
                                false,
                                channel?.lastMessage?.message,
                                "",
                                customerSatisfactionComment,
                                null)
                        )
                    }
                }
            }
        }
    }
}
