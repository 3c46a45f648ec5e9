package com.sendbird.android.collection

/**
 * A base Object passed to the callback method of various message operations in a collection.
 *
 * This Object provides method to determine the message specific entry point corresponding to the [traceName].
 */
sealed class BaseMessageContext(val collectionEventSource: CollectionEventSource) : Traceable {
    /**
     * The trace name of the message specific entry point method.
     */
    override val traceName get() = collectionEventSource.name

    /**
     * If this context is derived from event.
     */
    open val isFromEvent get() = collectionEventSource.isFromEvent()

    /**
     * Reads traceName and isFromEvent through their getters, so a subclass override of isFromEvent
     * shows up here.
     */
    override fun toString() = "BaseMessageContext(" +
        "collectionEventSource=$collectionEventSource, " +
        "traceName='$traceName', " +
        "isFromEvent=$isFromEvent" +
        ")"
}
