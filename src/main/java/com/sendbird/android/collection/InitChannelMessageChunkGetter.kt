/*
 * Function object that returns a group channel's message chunk; its body matches
 * ChannelMessageChunkGetter.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object InitChannelMessageChunkGetter : (GroupChannel) -> MessageChunk {
  override fun invoke(groupChannel: GroupChannel) = groupChannel.messageChunk
}
