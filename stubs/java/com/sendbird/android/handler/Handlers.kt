// Stand-in for the Sendbird Chat SDK v4: callback interfaces and channel event handlers.
package com.sendbird.android.handler

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.FileMessage
import com.sendbird.android.message.UserMessage
import com.sendbird.android.user.User

interface InitResultHandler {
    fun onMigrationStarted()
    fun onInitFailed(e: SendbirdException)
    fun onInitSucceed()
}

fun interface ConnectHandler { fun onConnected(user: User?, e: SendbirdException?) }
fun interface DisconnectHandler { fun onDisconnected() }
fun interface CompletionHandler { fun onResult(e: SendbirdException?) }
fun interface GroupChannelCallbackHandler { fun onResult(channel: GroupChannel?, e: SendbirdException?) }
fun interface GroupChannelListQueryResultHandler { fun onResult(channels: List<GroupChannel>?, e: SendbirdException?) }
fun interface MetaDataHandler { fun onResult(metaDataMap: Map<String, String>?, e: SendbirdException?) }
fun interface UserMessageHandler { fun onResult(message: UserMessage?, e: SendbirdException?) }
fun interface FileMessageHandler { fun onResult(message: FileMessage?, e: SendbirdException?) }
fun interface BaseMessagesHandler { fun onResult(messages: List<BaseMessage>?, e: SendbirdException?) }
fun interface RemoveFailedMessagesHandler { fun onResult(requestIds: List<String>?, e: SendbirdException?) }

/** Receives channel events; register with SendbirdChat.addChannelHandler. */
abstract class BaseChannelHandler {
    /**
     * This stub's handler has only these callbacks. The SDK's BaseChannelHandler has more, such as
     * for reactions, mutes, bans and freezes, which a subclass cannot override here.
     */
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String) {}
}

abstract class GroupChannelHandler : BaseChannelHandler() {
    open fun onUserJoined(channel: GroupChannel, user: User) {}
    open fun onUserLeft(channel: GroupChannel, user: User) {}
}

abstract class OpenChannelHandler : BaseChannelHandler()
