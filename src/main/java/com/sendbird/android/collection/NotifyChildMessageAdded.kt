/*
 * Reports one child message to the collection as a single-item addition, tagged as a locally
 * created pending message.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NotifyChildMessageAdded(
  private val collection: BaseMessageCollection,
  private val childMessage: BaseMessage
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    collection.notifyMessagesAdded(
      CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
      listOf(childMessage)
    )
  }
}
