// Stand-in for the Sendbird Chat SDK v4 message-collection types that the in-tree collection
// classes use: the event sources and the contexts passed to collection handlers.
package com.sendbird.android.collection

import com.sendbird.android.message.SendingStatus

interface Traceable {
    val traceName: String
}

enum class CollectionEventSource {
    CHANNEL_CHANGELOG,
    MESSAGE_CHANGELOG,
    MESSAGE_FILL,
    LOCAL_MESSAGE_PENDING_CREATED,
    LOCAL_MESSAGE_FAILED,
    LOCAL_MESSAGE_CANCELED,
    LOCAL_MESSAGE_RESEND_STARTED,
    EVENT_MESSAGE_SENT,
    EVENT_MESSAGE_RECEIVED,
    EVENT_MESSAGE_UPDATED,
    EVENT_MESSAGE_DELETED,
    EVENT_CHANNEL_CHANGED,
    EVENT_CHANNEL_DELETED;

    fun isFromEvent(): Boolean = name.startsWith("EVENT_")
}

// The contexts are plain classes here (not subclasses of the tree's sealed BaseMessageContext /
// BaseChannelContext) so that these stand-ins compile without the tree's collection sources.
class MessageContext(val collectionEventSource: CollectionEventSource, val messagesSendingStatus: SendingStatus) : Traceable {
    override val traceName: String get() = collectionEventSource.name
    val isFromEvent: Boolean get() = collectionEventSource.isFromEvent()
}

class NotificationContext(val collectionEventSource: CollectionEventSource) : Traceable {
    override val traceName: String get() = collectionEventSource.name
    val isFromEvent: Boolean get() = collectionEventSource.isFromEvent()
}

class GroupChannelContext(val collectionEventSource: CollectionEventSource) : Traceable {
    override val traceName: String get() = collectionEventSource.name
    val isFromEvent: Boolean get() = collectionEventSource.isFromEvent()
}

class FeedChannelContext(val collectionEventSource: CollectionEventSource) : Traceable {
    override val traceName: String get() = collectionEventSource.name
    val isFromEvent: Boolean get() = collectionEventSource.isFromEvent()
}

/** The messages a collection holds, oldest first. */
class MessageList internal constructor(private val items: List<com.sendbird.android.message.BaseMessage>) {
    fun copyToList(): List<com.sendbird.android.message.BaseMessage> = ArrayList(items)
    val size: Int get() = items.size
}
