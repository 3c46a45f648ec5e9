package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

/**
 * The _messages is a [List] of loaded messages.
 * The upsertToSentMessages is a [List] of loaded messages that should be updated to sent status.
 */
internal class LoadResult(
    _messages: List<BaseMessage> = emptyList(),
    val upsertToSentMessages: List<BaseMessage> = emptyList(),
) {
    /**
     * A mutable copy, so changes to it do not reach the list passed in.
     */
    val messages = _messages.toMutableList()
}
