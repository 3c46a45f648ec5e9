/*
 * Sealed base that records which collection event source caused a channel update, and derives its
 * trace name and event flag from that source.
 */
package com.sendbird.android.collection

sealed class BaseChannelContext(
    val collectionEventSource: CollectionEventSource
) : Traceable {
    override val traceName: String
        get() = collectionEventSource.name

    /**
     * Subclasses may override this, and toString then reports the overridden value.
     */
    open val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent()

    override fun toString(): String {
        return "BaseChannelContext(" +
                "collectionEventSource=$collectionEventSource, " +
                "traceName='$traceName', " +
                "isFromEvent=$isFromEvent)"
    }
}
