/*
 * Reports a channel update to a collection handler, dispatching on handler type and passing the
 * channel with a context that carries the event source. A group handler is called only if the
 * channel is a GroupChannel, with a GroupChannelContext. A feed handler is called only if it is a
 * FeedChannel, with a FeedChannelContext. Mismatches and other handler types are silently skipped.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.FeedChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler

internal class NotifyChannelUpdatedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
) : (BaseMessageCollectionHandler) -> Unit {

    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is GroupChannelCollectionHandler -> {
                // This check smart-casts the channel so it can be passed as a GroupChannel.
                if (channel is GroupChannel) {
                    handler.onChannelUpdated(
                        GroupChannelContext(
                            collectionEventSource
                        ), channel
                    )
                }
            }

            is FeedChannelCollectionHandler -> {
                if (channel is FeedChannel) {
                    handler.onChannelUpdated(
                        FeedChannelContext(
                            collectionEventSource
                        ), channel
                    )
                }
            }

            else -> {}
        }
    }
}
