/*
 * Reports the given messages to the collection as updated with EVENT_MESSAGE_SENT, for messages
 * upserted to sent while filling a huge gap.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyHugeGapSentUpdated(
  private val collection: BaseMessageCollection,
  private val upsertedToSentMessages: List<BaseMessage>
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedToSentMessages)
  }
}
