/*
 * Tells a collection handler that a channel was deleted, passing only its URL rather than a
 * channel object, so no channel type is checked. A group handler gets a GroupChannelContext and a
 * feed handler a FeedChannelContext, both built from the event source. Other handlers are ignored.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.FeedChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler

internal class NotifyChannelDeletedCallback(
    private val collectionEventSource: CollectionEventSource,
    private val channelUrl: String,
) : (BaseMessageCollectionHandler) -> Unit {

    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is GroupChannelCollectionHandler -> handler.onChannelDeleted(
                GroupChannelContext(
                    collectionEventSource
                ), channelUrl
            )

            is FeedChannelCollectionHandler -> handler.onChannelDeleted(
                FeedChannelContext(
                    collectionEventSource
                ), channelUrl
            )

            else -> {}
        }
    }
}
