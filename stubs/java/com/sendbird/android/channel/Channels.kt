// Stand-in for the Sendbird Chat SDK v4: channels. This version keeps channels and their messages
// in memory (SendbirdChat's store): a message sent can be read back and channel handlers are called.
package com.sendbird.android.channel

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.FileMessageHandler
import com.sendbird.android.handler.GroupChannelCallbackHandler
import com.sendbird.android.handler.GroupChannelListQueryResultHandler
import com.sendbird.android.handler.MetaDataHandler
import com.sendbird.android.handler.UserMessageHandler
import com.sendbird.android.message.AdminMessage
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.Sender
import com.sendbird.android.message.UserMessage
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.android.params.UserMessageUpdateParams
import com.sendbird.android.user.MemberState
import com.sendbird.android.user.User
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseChannel internal constructor(val url: String) {
    var name: String = ""
        internal set
    var coverUrl: String = ""
        internal set
    var customType: String = ""
        internal set
    var data: String = ""
        internal set
    val createdAt: Long = System.currentTimeMillis()

    internal val messages = CopyOnWriteArrayList<BaseMessage>()
    private val metaData = ConcurrentHashMap<String, String>()

    /** The channel's messages, oldest first (this stand-in's local copy). */
    fun getMessages(): List<BaseMessage> = ArrayList(messages)

    fun getCachedMetaData(): Map<String, String> = HashMap(metaData)

    fun createMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) {
        metaData.putAll(metaDataMap)
        handler?.onResult(HashMap(metaDataMap), null)
    }

    fun updateMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) = createMetaData(metaDataMap, handler)

    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage {
        val user = SendbirdChat.getCurrentUser()
        val msg = UserMessage(SendbirdChat.nextMessageId(), url, params.message, user?.let { Sender(it.userId, it.nickname, it.profileUrl) }, System.currentTimeMillis())
        msg.data = params.data ?: ""
        msg.customType = params.customType ?: ""
        msg.parentMessageId = params.parentMessageId
        msg.mentionedUserIds = params.mentionedUserIds ?: params.mentionedUsers?.map { it.userId } ?: emptyList()
        msg.metaArrays = params.metaArrays ?: emptyList()
        msg.translationTargetLanguages = params.translationTargetLanguages ?: emptyList()
        if (user == null) {
            msg.sendingStatus = com.sendbird.android.message.SendingStatus.FAILED
            handler?.onResult(null, SendbirdException("Connection must be made before you send message.", 800101))
            return msg
        }
        addMessage(msg)
        handler?.onResult(msg, null)
        return msg
    }

    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage? {
        val user = SendbirdChat.getCurrentUser()
        if (user == null) {
            handler?.onResult(null, SendbirdException("Connection must be made before you send message.", 800101))
            return null
        }
        val file = params.file
        // No file is uploaded here. Without a fileUrl, the message keeps the local file's URI,
        // whereas the real SDK uploads the file and gives the message a server URL.
        val msg = FileMessage(
            SendbirdChat.nextMessageId(), url, Sender(user.userId, user.nickname, user.profileUrl), System.currentTimeMillis(),
            params.fileUrl ?: file?.toURI()?.toString() ?: "",
            params.fileName ?: file?.name ?: "",
            params.mimeType ?: "",
            params.fileSize ?: (file?.length()?.toInt() ?: 0)
        )
        msg.data = params.data ?: ""
        msg.customType = params.customType ?: ""
        addMessage(msg)
        handler?.onResult(msg, null)
        return msg
    }

    fun updateUserMessage(messageId: Long, params: UserMessageUpdateParams, handler: UserMessageHandler?) {
        val msg = messages.firstOrNull { it.messageId == messageId } as? UserMessage
        if (msg == null) {
            handler?.onResult(null, SendbirdException("Message not found.", 400201))
            return
        }
        params.message?.let { msg.message = it }
        params.data?.let { msg.data = it }
        params.customType?.let { msg.customType = it }
        params.mentionedUserIds?.let { msg.mentionedUserIds = it }
        msg.updatedAt = System.currentTimeMillis()
        handler?.onResult(msg, null)
        SendbirdChat.notifyMessageUpdated(this, msg)
    }

    /**
     * Any message is removed here, and success is reported even if the message was never in this
     * channel. The real server lets only the sender or an operator delete a message.
     */
    fun deleteMessage(message: BaseMessage, handler: CompletionHandler?) {
        messages.remove(message)
        handler?.onResult(null)
        SendbirdChat.forEachHandler { it.onMessageDeleted(this, message.messageId) }
    }

    /** Messages around a timestamp: up to previousResultSize at or before it, nextResultSize after. */
    fun getMessagesByTimestamp(ts: Long, params: MessageListParams, handler: BaseMessagesHandler?) {
        val all = messages.filter { params.customTypes == null || it.customType in params.customTypes!! }
        // Here a message stamped exactly at ts always counts as a previous one. The real SDK
        // leaves it out unless the params ask for inclusive results.
        val before = all.filter { it.createdAt <= ts }.takeLast(params.previousResultSize)
        val after = all.filter { it.createdAt > ts }.take(params.nextResultSize)
        val result = before + after
        handler?.onResult(if (params.reverse) result.reversed() else result, null)
    }

    /** Updates a message's data (used by the in-memory Desk service for its admin messages). */
    internal fun replaceMessageData(messageId: Long, data: String): BaseMessage? {
        val msg = messages.firstOrNull { it.messageId == messageId } ?: return null
        msg.data = data
        msg.updatedAt = System.currentTimeMillis()
        SendbirdChat.notifyMessageUpdated(this, msg)
        return msg
    }

    internal open fun addMessage(message: BaseMessage) {
        messages.add(message)
    }

    fun serialize(): ByteArray = ((if (this is GroupChannel) "group:" else "open:") + url).toByteArray(Charsets.UTF_8)

    override fun equals(other: Any?): Boolean = other is BaseChannel && other.javaClass == javaClass && other.url == url
    override fun hashCode(): Int = url.hashCode()
    override fun toString(): String = "${javaClass.simpleName}(url='$url', name='$name')"

    companion object {
        /** Rebuilds a channel from serialize(): the live channel with that url in the local store. */
        @JvmStatic
        fun buildFromSerializedData(data: ByteArray?): BaseChannel? {
            val text = data?.toString(Charsets.UTF_8) ?: return null
            val url = text.substringAfter(':', "")
            return if (text.startsWith("group:")) SendbirdChat.groupChannels[url] else SendbirdChat.openChannels[url]
        }
    }
}

class GroupChannel internal constructor(url: String) : BaseChannel(url) {
    var isPublic: Boolean = false
        internal set
    var isDistinct: Boolean = false
        internal set
    internal val memberIds = CopyOnWriteArrayList<String>()
    var unreadMessageCount: Int = 0
        internal set

    val lastMessage: BaseMessage?
        get() = messages.lastOrNull()

    internal val messageChunk: com.sendbird.android.internal.message.MessageChunk
        get() = com.sendbird.android.internal.message.MessageChunk(
            messages.minOfOrNull { it.createdAt } ?: 0L,
            messages.maxOfOrNull { it.createdAt } ?: 0L
        )

    val memberCount: Int
        get() = memberIds.size

    val members: List<User>
        get() = memberIds.map { SendbirdChat.users[it] ?: User(it) }

    val myMemberState: MemberState
        get() {
            val me = SendbirdChat.getCurrentUser() ?: return MemberState.NONE
            return if (me.userId in memberIds) MemberState.JOINED else MemberState.NONE
        }

    internal fun addIncoming(message: BaseMessage) {
        messages.add(message)
        unreadMessageCount++
    }

    /**
     * Only the local unread count is reset here. The real call also sends a read receipt, which
     * other members see.
     */
    fun markAsRead(handler: CompletionHandler?) {
        unreadMessageCount = 0
        handler?.onResult(null)
    }

    fun join(handler: CompletionHandler?) {
        val me = SendbirdChat.getCurrentUser()
        if (me == null) { handler?.onResult(SendbirdException("Connection must be made.", 800101)); return }
        // Any connected user can join any group channel here. The real server lets a user join
        // only a public group channel without an invitation.
        if (me.userId !in memberIds) memberIds.add(me.userId)
        handler?.onResult(null)
    }

    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: GroupChannelCallbackHandler) {
            val channel = SendbirdChat.groupChannels[channelUrl]
            if (channel == null) handler.onResult(null, SendbirdException("Channel is not found.", 400201))
            else handler.onResult(channel, null)
        }

        @JvmStatic
        fun createChannel(params: GroupChannelCreateParams, handler: GroupChannelCallbackHandler?) {
            val me = SendbirdChat.getCurrentUser()
            if (me == null) {
                handler?.onResult(null, SendbirdException("Connection must be made before you create a channel.", 800101))
                return
            }
            val members = (params.userIds + me.userId).distinct()
            if (params.isDistinct == true) {
                SendbirdChat.groupChannels.values.firstOrNull { it.isDistinct && it.memberIds.toSet() == members.toSet() }?.let {
                    handler?.onResult(it, null)
                    return
                }
            }
            val url = params.channelUrl ?: "sendbird_group_channel_${SendbirdChat.nextMessageId()}"
            if (SendbirdChat.groupChannels.containsKey(url)) {
                handler?.onResult(null, SendbirdException("\"channel_url\" violates a unique constraint.", 400202))
                return
            }
            val channel = GroupChannel(url).apply {
                name = params.name ?: ""
                coverUrl = params.coverUrl ?: ""
                customType = params.customType ?: ""
                data = params.data ?: ""
                isDistinct = params.isDistinct ?: false
                isPublic = params.isPublic ?: false
                memberIds.addAll(members)
            }
            SendbirdChat.groupChannels[url] = channel
            handler?.onResult(channel, null)
        }

        @JvmStatic
        fun createMyGroupChannelListQuery(params: GroupChannelListQueryParams): GroupChannelListQuery = GroupChannelListQuery(params)
    }
}

/**
 * Messages can be sent to this channel without entering it first. In the real SDK, a user must
 * enter an open channel before sending to it.
 */
class OpenChannel internal constructor(url: String) : BaseChannel(url) {
    companion object {
        @JvmStatic
        fun getChannel(channelUrl: String, handler: (OpenChannel?, SendbirdException?) -> Unit) {
            val channel = SendbirdChat.openChannels[channelUrl]
            if (channel == null) handler(null, SendbirdException("Channel is not found.", 400201)) else handler(channel, null)
        }

        /** Creates (or returns) the open channel with this url in the local store. */
        @JvmStatic
        fun createChannel(channelUrl: String, name: String): OpenChannel =
            SendbirdChat.openChannels.getOrPut(channelUrl) { OpenChannel(channelUrl).also { it.name = name } }
    }
}

/** Feed channel (notifications). Only its identity is kept here. */
class FeedChannel internal constructor(url: String) : BaseChannel(url)

/** Pages through the current user's group channels in the local store. */
class GroupChannelListQuery internal constructor(private val params: GroupChannelListQueryParams) {
    private var offset = 0
    var hasNext: Boolean = true
        private set
    /**
     * This flag never becomes true here, because next finishes before it returns. In the real SDK
     * it stays true while a page is being fetched.
     */
    var isLoading: Boolean = false
        private set

    fun next(handler: GroupChannelListQueryResultHandler) {
        val me = SendbirdChat.getCurrentUser()
        if (me == null) {
            handler.onResult(null, SendbirdException("Connection must be made.", 800101))
            return
        }
        // Channels are always ordered by their latest activity, newest first. The real query
        // orders by its params' order, which defaults to the latest last message.
        val all = SendbirdChat.groupChannels.values
            .filter { me.userId in it.memberIds }
            .filter { params.includeEmpty || it.lastMessage != null }
            .filter { params.channelUrlsFilter == null || it.url in params.channelUrlsFilter!! }
            .filter { params.customTypesFilter == null || it.customType in params.customTypesFilter!! }
            .sortedByDescending { it.lastMessage?.createdAt ?: it.createdAt }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        hasNext = offset < all.size
        handler.onResult(page, null)
    }
}
