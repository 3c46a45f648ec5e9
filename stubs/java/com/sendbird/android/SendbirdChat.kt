// Stand-in for the Sendbird Chat SDK v4 (com.sendbird.sdk:sendbird-chat): the SDK entry point.
// There is no Sendbird server here: users, channels and messages live in this in-memory store and
// callbacks run at once on the calling thread. The "incoming" helpers stand for messages that
// other users (or Desk) would send.
package com.sendbird.android

import android.content.Context
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.InitResultHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.Sender
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class InitParams @JvmOverloads constructor(
    val appId: String,
    val context: Context?,
    var useCaching: Boolean = false
)

object SendbirdChat {
    private var appId: String? = null
    private var currentUser: User? = null
    private var state = ConnectionState.CLOSED
    private val ids = AtomicLong(System.currentTimeMillis())
    private val channelHandlers = LinkedHashMap<String, BaseChannelHandler>()
    private val delivered = java.util.Collections.synchronizedList(ArrayList<Map<String, String>>())

    internal val users = ConcurrentHashMap<String, User>()
    internal val groupChannels = ConcurrentHashMap<String, GroupChannel>()
    internal val openChannels = ConcurrentHashMap<String, OpenChannel>()

    internal fun nextMessageId(): Long = ids.incrementAndGet()

    internal fun groupChannelFor(url: String): GroupChannel? = groupChannels[url]

    @JvmStatic
    fun init(params: InitParams, handler: InitResultHandler?): Boolean {
        if (params.appId.isEmpty()) {
            handler?.onInitFailed(SendbirdException("App ID should contain a valid value.", 800100))
            return false
        }
        appId = params.appId
        handler?.onInitSucceed()
        return true
    }

    @JvmStatic
    fun getApplicationId(): String? = appId

    @JvmStatic
    fun getCurrentUser(): User? = currentUser

    @JvmStatic
    fun getConnectionState(): ConnectionState = state

    @JvmStatic
    @JvmOverloads
    fun connect(userId: String, authToken: String? = null, handler: ConnectHandler?) {
        if (appId == null) {
            handler?.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized.", 800100))
            return
        }
        if (userId.isEmpty()) {
            handler?.onConnected(null, SendbirdException("Invalid user id.", 800110))
            return
        }
        val user = users.getOrPut(userId) { User(userId) }
        currentUser = user
        // The state goes straight to OPEN, with no CONNECTING step, because no network link is
        // made. The real SDK reports CONNECTING while it reaches the server.
        state = ConnectionState.OPEN
        handler?.onConnected(user, null)
    }

    @JvmStatic
    fun disconnect(handler: DisconnectHandler?) {
        currentUser = null
        state = ConnectionState.CLOSED
        handler?.onDisconnected()
    }

    @JvmStatic
    fun updateCurrentUserInfo(nickname: String?, profileUrl: String?) {
        currentUser?.let { u ->
            nickname?.let { u.nickname = it }
            profileUrl?.let { u.profileUrl = it }
        }
    }

    @JvmStatic
    fun addChannelHandler(identifier: String, handler: BaseChannelHandler) {
        synchronized(channelHandlers) { channelHandlers[identifier] = handler }
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String?): BaseChannelHandler? =
        synchronized(channelHandlers) { channelHandlers.remove(identifier) }

    /** Records the push payload as delivered (there is no server to tell). */
    @JvmStatic
    fun markAsDelivered(data: Map<String, String>) {
        delivered.add(HashMap(data))
    }

    internal fun forEachHandler(action: (BaseChannelHandler) -> Unit) {
        val handlers = synchronized(channelHandlers) { ArrayList(channelHandlers.values) }
        handlers.forEach(action)
    }

    internal fun notifyMessageUpdated(channel: BaseChannel, message: BaseMessage) =
        forEachHandler { it.onMessageUpdated(channel, message) }

    /** Adds a message from another user to a group channel and calls onMessageReceived. */
    @JvmStatic
    @JvmOverloads
    fun receiveIncomingUserMessage(channelUrl: String, senderId: String, text: String, data: String = "", customType: String = ""): UserMessage? {
        val channel = groupChannels[channelUrl] ?: return null
        val sender = users.getOrPut(senderId) { User(senderId) }
        val msg = UserMessage(nextMessageId(), channelUrl, text, Sender(sender.userId, sender.nickname, sender.profileUrl), System.currentTimeMillis())
        deliver(channel, msg, data, customType)
        return msg
    }

    /** Adds an admin message to a group channel and calls onMessageReceived. */
    @JvmStatic
    @JvmOverloads
    fun receiveIncomingAdminMessage(channelUrl: String, text: String, data: String = "", customType: String = ""): AdminMessage? {
        val channel = groupChannels[channelUrl] ?: return null
        val msg = AdminMessage(nextMessageId(), channelUrl, text, System.currentTimeMillis())
        deliver(channel, msg, data, customType)
        return msg
    }

    private fun deliver(channel: GroupChannel, msg: BaseMessage, data: String, customType: String) {
        msg.data = data
        msg.customType = customType
        channel.addIncoming(msg)
        forEachHandler { it.onMessageReceived(channel, msg) }
    }
}

/** Creates a message collection over a group channel's messages (stand-in of createMessageCollection). */
@JvmOverloads
fun SendbirdChat.createMessageCollection(
    channel: GroupChannel,
    params: com.sendbird.android.params.MessageListParams = com.sendbird.android.params.MessageListParams(),
    startingPoint: Long = Long.MAX_VALUE,
    handler: com.sendbird.android.handler.GroupChannelCollectionHandler? = null
): com.sendbird.android.collection.MessageCollection =
    com.sendbird.android.collection.MessageCollection(channel, startingPoint, params, handler)
