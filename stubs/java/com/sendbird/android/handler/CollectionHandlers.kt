// Stand-in for the Sendbird Chat SDK v4: message-collection handler interfaces.
package com.sendbird.android.handler

import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.collection.FeedChannelContext
import com.sendbird.android.collection.GroupChannelContext
import com.sendbird.android.collection.MessageContext
import com.sendbird.android.collection.NotificationContext
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

interface BaseMessageCollectionHandler {
    fun onHugeGapDetected()
}

/**
 * In this stub the per-message callbacks live here. In the SDK they belong to
 * MessageCollectionHandler, and GroupChannelCollectionHandler reports channels added, updated and
 * deleted in a channel list.
 */
interface GroupChannelCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: MessageContext, channel: GroupChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: GroupChannelContext, channel: GroupChannel)
    fun onChannelDeleted(context: GroupChannelContext, channelUrl: String)
}

interface FeedChannelCollectionHandler : BaseMessageCollectionHandler {
    fun onMessagesAdded(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesUpdated(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onMessagesDeleted(context: NotificationContext, channel: FeedChannel, messages: List<BaseMessage>)
    fun onChannelUpdated(context: FeedChannelContext, channel: FeedChannel)
    fun onChannelDeleted(context: FeedChannelContext, channelUrl: String)
}

interface MessageCollectionInitHandler {
    fun onCacheResult(cachedList: List<BaseMessage>?, e: SendbirdException?)
    fun onApiResult(apiResultList: List<BaseMessage>?, e: SendbirdException?)
}
