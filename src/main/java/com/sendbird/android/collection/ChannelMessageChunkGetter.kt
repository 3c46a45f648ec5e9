/*
 * Function object that returns a group channel's message chunk, so the lookup can be passed as a
 * value.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object ChannelMessageChunkGetter : (GroupChannel) -> MessageChunk {
  override fun invoke(groupChannel: GroupChannel) = groupChannel.messageChunk
}
