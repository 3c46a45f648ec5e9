/*
 * Stateless function object that returns a group channel's messageChunk, so the lookup can be
 * passed around as a value.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object MessageChunkGetter : (GroupChannel) -> MessageChunk {

    override fun invoke(
        groupChannel: GroupChannel
    ): MessageChunk = groupChannel.messageChunk
}
