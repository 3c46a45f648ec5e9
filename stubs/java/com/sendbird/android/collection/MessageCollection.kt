// Stand-in for the Sendbird Chat SDK v4 message collections (BaseMessageCollection and the group
// channel MessageCollection): a window of a channel's messages that pages backwards and forwards
// and tells its handler about messages added, updated and deleted in the channel. It reads the
// in-memory channel store and calls the handlers directly (it does not need the tree's
// collection sources, which call into it).
package com.sendbird.android.collection

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseChannelHandler
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.handler.FeedChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler
import com.sendbird.android.handler.MessageCollectionInitHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.SendingStatus
import com.sendbird.android.params.MessageListParams

open class BaseMessageCollection internal constructor(
    val channel: BaseChannel,
    val startingPoint: Long,
    val params: MessageListParams,
    var messageCollectionHandler: BaseMessageCollectionHandler?
) {
    internal val className: String = javaClass.simpleName
    private val loaded = ArrayList<BaseMessage>()
    private var initialized = false
    var isDisposed = false
        private set
    internal var _hasNext = false
    private var _hasPrevious = true
    private val handlerId = "collection-" + System.identityHashCode(this)

    val hasNext: Boolean get() = _hasNext
    val hasPrevious: Boolean get() = _hasPrevious
    internal val isUnsafeHasPrevious: Boolean get() = _hasPrevious

    val succeededMessages: List<BaseMessage> get() = synchronized(loaded) { ArrayList(loaded) }

    internal fun getCachedMessages(): MessageList = MessageList(succeededMessages)

    /**
     * Only params.customTypes filters here. The SDK's collection also applies the other
     * MessageListParams filters, such as message type and sender IDs.
     */
    private fun all(): List<BaseMessage> = channel.getMessages()
        .filter { params.customTypes == null || it.customType in params.customTypes!! }
        .sortedBy { it.createdAt }

    /**
     * In this stub both callbacks get the same list, read from the in-memory channel store, at
     * once on the calling thread. In the SDK, the API result comes later from the server and can
     * differ from the cached list.
     */
    fun initialize(handler: MessageCollectionInitHandler?) {
        val refusal = when {
            isDisposed -> SendbirdException("Collection has been disposed.", 800600)
            initialized -> SendbirdException("$className is already initialized.", 800100)
            else -> null
        }
        if (refusal != null) {
            handler?.onCacheResult(null, refusal)
            handler?.onApiResult(null, refusal)
            return
        }
        initialized = true
        val all = all()
        val before = all.filter { it.createdAt <= startingPoint }.takeLast(params.previousResultSize)
        val after = all.filter { it.createdAt > startingPoint }.take(params.nextResultSize)
        synchronized(loaded) { loaded.clear(); loaded.addAll(before + after) }
        _hasPrevious = all.count { it.createdAt <= startingPoint } > before.size
        _hasNext = all.count { it.createdAt > startingPoint } > after.size
        handler?.onCacheResult(succeededMessages, null)
        handler?.onApiResult(succeededMessages, null)
        SendbirdChat.addChannelHandler(handlerId, object : BaseChannelHandler() {
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                if (channel == this@BaseMessageCollection.channel && !_hasNext) {
                    synchronized(loaded) { loaded.add(message) }
                    notifyMessagesAdded(CollectionEventSource.EVENT_MESSAGE_RECEIVED, listOf(message))
                }
            }
            override fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {
                if (channel == this@BaseMessageCollection.channel && synchronized(loaded) { message in loaded }) {
                    notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_UPDATED, listOf(message))
                }
            }
            override fun onMessageDeleted(channel: BaseChannel, msgId: Long) {
                if (channel != this@BaseMessageCollection.channel) return
                val removed = synchronized(loaded) { loaded.filter { it.messageId == msgId }.also { loaded.removeAll(it) } }
                if (removed.isNotEmpty()) notifyMessagesDeleted(CollectionEventSource.EVENT_MESSAGE_DELETED, removed)
            }
            override fun onChannelDeleted(channelUrl: String) {
                if (channelUrl == channel.url) notifyChannelDeleted(CollectionEventSource.EVENT_CHANNEL_DELETED, channelUrl)
            }
        })
    }

    private fun notReady(): SendbirdException? = when {
        isDisposed -> SendbirdException("Collection has been disposed.", 800600)
        !initialized -> SendbirdException("Collection is not initialized.", 800100)
        else -> null
    }

    /**
     * The page comes from the in-memory store and the handler runs before this returns. In the
     * SDK, pages load asynchronously, from cache or server.
     */
    fun loadPrevious(handler: BaseMessagesHandler?) {
        notReady()?.let { handler?.onResult(null, it); return }
        val oldest = succeededMessages.firstOrNull()?.createdAt ?: startingPoint
        val older = all().filter { it.createdAt < oldest }
        val page = older.takeLast(params.previousResultSize)
        synchronized(loaded) { loaded.addAll(0, page) }
        _hasPrevious = older.size > page.size
        handler?.onResult(page, null)
    }

    fun loadNext(handler: BaseMessagesHandler?) {
        notReady()?.let { handler?.onResult(null, it); return }
        val latest = succeededMessages.lastOrNull()?.createdAt ?: startingPoint
        val newer = all().filter { it.createdAt > latest }
        val page = newer.take(params.nextResultSize)
        synchronized(loaded) { loaded.addAll(page) }
        _hasNext = newer.size > page.size
        handler?.onResult(page, null)
    }

    fun dispose() {
        isDisposed = true
        messageCollectionHandler = null
        SendbirdChat.removeChannelHandler(handlerId)
    }

    internal fun notifyDataSetChanged(fromCache: Boolean = false) {}

    internal fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isEmpty()) return
        when (val h = messageCollectionHandler) {
            is GroupChannelCollectionHandler -> (channel as? GroupChannel)?.let { h.onMessagesAdded(MessageContext(source, messages[0].sendingStatus), it, messages) }
            is FeedChannelCollectionHandler -> (channel as? FeedChannel)?.let { h.onMessagesAdded(NotificationContext(source), it, messages) }
            else -> {}
        }
    }

    internal fun notifyMessagesUpdated(source: CollectionEventSource, messages: List<BaseMessage>) {
        if (messages.isEmpty()) return
        when (val h = messageCollectionHandler) {
            is GroupChannelCollectionHandler -> (channel as? GroupChannel)?.let { h.onMessagesUpdated(MessageContext(source, messages[0].sendingStatus), it, messages) }
            is FeedChannelCollectionHandler -> (channel as? FeedChannel)?.let { h.onMessagesUpdated(NotificationContext(source), it, messages) }
            else -> {}
        }
    }

    private fun notifyMessagesDeleted(source: CollectionEventSource, messages: List<BaseMessage>) {
        when (val h = messageCollectionHandler) {
            is GroupChannelCollectionHandler -> (channel as? GroupChannel)?.let { h.onMessagesDeleted(MessageContext(source, SendingStatus.SUCCEEDED), it, messages) }
            is FeedChannelCollectionHandler -> (channel as? FeedChannel)?.let { h.onMessagesDeleted(NotificationContext(source), it, messages) }
            else -> {}
        }
    }

    internal fun notifyChannelDeleted(source: CollectionEventSource, channelUrl: String) {
        when (val h = messageCollectionHandler) {
            is GroupChannelCollectionHandler -> h.onChannelDeleted(GroupChannelContext(source), channelUrl)
            is FeedChannelCollectionHandler -> h.onChannelDeleted(FeedChannelContext(source), channelUrl)
            else -> {}
        }
        dispose()
    }

    internal fun notifyHugeGapDetected() {
        messageCollectionHandler?.onHugeGapDetected()
    }

    internal fun refreshChannel(source: CollectionEventSource) {
        when (val h = messageCollectionHandler) {
            is GroupChannelCollectionHandler -> (channel as? GroupChannel)?.let { h.onChannelUpdated(GroupChannelContext(source), it) }
            is FeedChannelCollectionHandler -> (channel as? FeedChannel)?.let { h.onChannelUpdated(FeedChannelContext(source), it) }
            else -> {}
        }
    }

    /** Picks up messages added to the channel since the last look (the local store is the changelog). */
    internal fun requestChangeLogs() {
        // Only added messages are picked up here. The SDK's changelog sync also reports messages
        // updated and deleted since the last sync.
        if (_hasNext) return
        val latest = succeededMessages.lastOrNull()?.createdAt ?: startingPoint
        val added = all().filter { it.createdAt > latest }
        if (added.isNotEmpty()) {
            synchronized(loaded) { loaded.addAll(added) }
            notifyMessagesAdded(CollectionEventSource.MESSAGE_CHANGELOG, added)
        }
    }

    /** A huge gap cannot open in a local store, so there is nothing to fill. */
    internal fun internalCheckHugeGapAndFillGap() {}

    internal fun updateChannelLatestMessage(message: BaseMessage?) {}

    internal fun confirmHasNext() {
        val latest = succeededMessages.lastOrNull()?.createdAt ?: startingPoint
        _hasNext = all().any { it.createdAt > latest }
    }

    internal fun confirmHasPrevious() {
        val oldest = succeededMessages.firstOrNull()?.createdAt ?: startingPoint
        _hasPrevious = all().any { it.createdAt < oldest }
    }
}

/** The collection of a group channel's messages. */
class MessageCollection internal constructor(
    channel: GroupChannel,
    startingPoint: Long,
    params: MessageListParams,
    handler: BaseMessageCollectionHandler?
) : BaseMessageCollection(channel, startingPoint, params, handler)
