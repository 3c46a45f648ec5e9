/*
 * Reports the given messages to the collection as added, tagged MESSAGE_FILL, for the
 * next-direction fill; the list is passed unchanged.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyFillNextAdded(
  private val collection: BaseMessageCollection,
  private val localExcludedMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    collection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, localExcludedMessages)
  }
}
