/*
 * Delivers a batch of deleted messages to a collection handler, dispatching on handler type. Group
 * handlers are reached only when the channel is a GroupChannel and receive a MessageContext. Feed
 * handlers are reached only for a FeedChannel and receive a NotificationContext built from the
 * event source alone. Mismatched channels and other handler types are skipped.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.handler.FeedChannelCollectionHandler
import com.sendbird.android.handler.GroupChannelCollectionHandler

internal class MessagesDeletedCallback(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val messages: List<BaseMessage>
) : (BaseMessageCollectionHandler) -> Unit {

    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is GroupChannelCollectionHandler -> {
                if (channel is GroupChannel) {
                    // Requires at least one message, because the whole batch's context carries the
                    // first message's sending status.
                    handler.onMessagesDeleted(
                        MessageContext(
                            collectionEventSource, messages[0].sendingStatus
                        ), channel, messages
                    )
                }
            }

            is FeedChannelCollectionHandler -> {
                if (channel is FeedChannel) {
                    handler.onMessagesDeleted(
                        NotificationContext(
                            collectionEventSource
                        ), channel, messages
                    )
                }
            }

            else -> {}
        }
    }
}
