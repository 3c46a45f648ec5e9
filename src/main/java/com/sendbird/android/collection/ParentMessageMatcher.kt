/*
 * Predicate bound to one parent message that matches any message whose parentMessageId equals that
 * parent's messageId.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ParentMessageMatcher(
    private val parentMessage: BaseMessage
) : (BaseMessage) -> Boolean {

    override fun invoke(
        message: BaseMessage
    ): Boolean = (message.parentMessageId == parentMessage.messageId)
}
