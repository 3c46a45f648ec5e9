package com.ixtatro.cs

import android.text.TextUtils
import android.util.Log
import com.ixtatro.cs.common.DataCache
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.desk.android.Ticket
import java.util.concurrent.ConcurrentHashMap

/**
 * Singleton manager for SendBird Desk ticket management.
 *
 * This class provides:
 * - Ticket creation
 * - Real-time ticket message handling through registered handlers
 * - Access to the last message and unread count of a ticket's channel
 *
 * Usage:
 * - Call [createTicket] to create new support tickets
 * - Use [addTicketHandler] / [removeTicketHandler] to handle ticket events
 *
 * @see SendBirdManager for core SendBird integration
 * @see DataCache for ticket caching implementation
 */
object SBDeskManager {

    // Cache for open tickets with 5-minute expiration
    private val openTicketsCache = DataCache<Ticket>(5 * 60 * 1000L) // 5 minutes

    // Cache for closed tickets with 5-minute expiration
    private val closeTicketsCache = DataCache<Ticket>(5 * 60 * 1000L) // 5 minutes

    // Thread-safe map of ticket event handlers by identifier
    private val ticketHandlers = ConcurrentHashMap<String, SBDeskManager.TicketHandler>()

    /**
     * Registers a ticket handler under the given identifier.
     *
     * A channel handler is registered with SendbirdChat that forwards received
     * messages to [handler], and the handler is stored for later removal.
     * Nothing is registered if the identifier is null or empty or the handler is null.
     *
     * @param identifier The identifier under which the handler is registered
     * @param handler The ticket handler instance to receive event callbacks
     *
     * @see TicketHandler for available event callbacks
     */
    @JvmStatic
    fun addTicketHandler(identifier: String?, handler: SBDeskManager.TicketHandler?) {
        // The identifier keys both the SendbirdChat handler and the local map, so an empty one is
        // rejected before either is touched.
        if (identifier.isNullOrEmpty() || handler == null) {
            return
        }

        // The wrapper forwards messages from every group channel, not only ticket channels, so the
        // handler must filter on the channel itself.
        SendbirdChat.addChannelHandler(identifier, object : GroupChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                handler.onMessageReceived(channel, message)
            }
        })
        // A second registration under the same identifier replaces the stored handler; removal
        // uses this same key for both registries.
        ticketHandlers[identifier] = handler
    }

    /**
     * Retrieves the most recent message in a ticket's channel.
     *
     * @param ticket The ticket to get the last message from
     * @return SendBird message instance, or null if the ticket has no channel or no last message
     */
    @JvmStatic
    fun getLastMessage(ticket: Ticket): BaseMessage? {
        val channel = ticket.channel
        // Null when the ticket has no channel yet or the channel has no messages.
        return channel?.lastMessage
    }

    /**
     * Returns the number of unread messages in a ticket's channel.
     *
     * @param ticket The ticket to count unread messages for
     * @return Number of unread messages, or 0 if no channel exists
     */
    @JvmStatic
    fun getUnreadMessageCount(ticket: Ticket): Int {
        val channel = ticket.channel
        // A ticket without a channel counts as having no unread messages rather than failing.
        return channel?.unreadMessageCount ?: 0
    }

    /**
     * Creates a new support ticket for the current SendBird user.
     *
     * Does nothing if there is no current user. The result is delivered
     * through the provided callback.
     *
     * @param orderId The order ID associated with this ticket (0 for general support)
     * @param shopperId The shopper ID stored as ticket metadata
     * @param pickerId The picker ID stored as ticket metadata
     * @param retailerId The retailer ID stored as ticket metadata (ignored when "0")
     * @param callback Callback receiving the created ticket or error
     *
     * Ticket Titles:
     * - Order-related: uses the channel title of the order
     * - General support (orderId = 0): "Support: <n>" with an incremental number
     *   kept in the user's metadata
     *
     * Agent Groups:
     * - Shopper variant: Routes to "shopper-agents" group
     * - Picker variant: Routes to "retailer-agents" group
     */
    @JvmStatic
    fun createTicket(
        orderId: Long,
        shopperId: String?,
        pickerId: Int?,
        retailerId: String?,
        callback: ((Ticket?, Exception?) -> Unit)?
    ) {
        val sendbirdCurrentUser = SendbirdChat.getCurrentUser()
        // With no logged-in user nothing happens and the callback is never invoked, so callers
        // must not wait on it.
        if (sendbirdCurrentUser != null) {
            val metadata: MutableMap<String?, String?> = HashMap()
            // Always present, so general support tickets carry "0" as their order id.
            metadata["orderid"] = java.lang.Long.toString(orderId)

            // Add user role-specific metadata for ticket routing and context
            if (pickerId != null) {
                metadata["pickerid"] = Integer.toString(pickerId)
            }
            if (!TextUtils.isEmpty(shopperId)) {
                metadata["shopperid"] = shopperId
            }
            // A retailer id of "0" is treated as absent and left out of the metadata.
            if (!TextUtils.isEmpty(retailerId) && !TextUtils.equals(retailerId, "0")) {
                metadata["retailerid"] = retailerId
            }

            // Generate ticket title based on order association
            val ticketName: String
            // Order 0 marks a general support ticket; any other value takes its title from the
            // order's channel.
            if (orderId == 0L) {
                // Generate incremental ticket number for general support tickets
                val lastTicketNumberManual = sendbirdCurrentUser.metaData["lastTicketNumber"]
                var lastTicketNumber = if (lastTicketNumberManual != null) {
                    // A stored value that is not an integer throws NumberFormatException out of
                    // createTicket.
                    Integer.parseInt(lastTicketNumberManual)
                } else 0
                // No stored value gives "Support: 1"; a stored "4" gives "Support: 5" and writes
                // back "5".
                lastTicketNumber++

                // Update user's last ticket number for sequential numbering
                val metadataLastTicketNumber = mapOf<String, String>("lastTicketNumber" to lastTicketNumber.toString())
                // The metadata write is not awaited and its result is ignored, so the ticket is
                // created with this number even if the write fails.
                sendbirdCurrentUser.updateMetaData(metadataLastTicketNumber, null)

                // Use "Support" prefix for general support
                ticketName = "Support: $lastTicketNumber"
            } else {
                // Use order-based naming for order-related tickets
                ticketName = SendBirdManager.getChannelTitle(orderId)
            }

            // groupKey is read on every call, so routing follows the variant at the moment of
            // creation.
            Ticket.create(
                ticketName,
                sendbirdCurrentUser.nickname,
                groupKey,
                metadata,
                Ticket.Priority.MEDIUM, null, "faqbot"
            ) { ticket: Ticket?, e: SendbirdException? ->
                if (e != null) {
                    // The error is only logged here; the callback still receives it alongside the
                    // ticket, which may be null.
                    Log.e("SendBirdManager", "createTicket Exception:" + e.localizedMessage)
                    e.printStackTrace()
                }
                // A null callback makes creation fire-and-forget.
                callback?.invoke(ticket, e)
            }
        }
    }

    /**
     * Removes a ticket handler and its SendbirdChat channel handler.
     *
     * @param identifier The identifier the handler was registered under
     * @return The removed handler instance, or null if not found or the identifier is null or empty
     */
    @JvmStatic
    fun removeTicketHandler(identifier: String?): SBDeskManager.TicketHandler? {
        if (identifier.isNullOrEmpty()) {
            return null
        }

        // The SendbirdChat handler is removed even when the map has no entry for this identifier.
        SendbirdChat.removeChannelHandler(identifier)
        return ticketHandlers.remove(identifier)
    }

    /**
     * Agent group key based on application variant.
     *
     * Group Routing:
     * - Shopper variant: Routes to "shopper-agents" group
     * - Picker variant: Routes to "retailer-agents" group
     */
    private val groupKey: String
        get() = if (SendBirdManager.getApplicationVariant() === ApplicationVariant.PICKER) "retailer-agents" else "shopper-agents"

    /**
     * Abstract class for handling ticket-related events and messages.
     *
     * Register an instance with addTicketHandler() to receive callbacks.
     */
    abstract class TicketHandler {
        /**
         * Called when a new message is received in a channel.
         *
         * @param baseChannel The channel where the message was received
         * @param baseMessage The newly received message instance
         */
        abstract fun onMessageReceived(baseChannel: BaseChannel, baseMessage: BaseMessage)
    }
}
