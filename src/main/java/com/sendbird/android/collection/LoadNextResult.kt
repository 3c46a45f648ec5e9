/*
 * Hands the result of a next-page load to its messages handler, using the shared error and
 * load-result references to choose between success and failure.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.internal.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResult(
  private val errorRef: AtomicReference<SendbirdException?>,
  private val collection: BaseMessageCollection,
  private val handler: BaseMessagesHandler?,
  private val loadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    val exception = errorRef.get()
    // On success the data set is refreshed and the handler gets the loaded messages. Any messages
    // upserted to sent are then logged and reported as EVENT_MESSAGE_SENT updates.
    if (exception == null) {
      collection.notifyDataSetChanged()
      handler?.onResult(loadResult.get().messages, null)

      val messages = loadResult.get().upsertToSentMessages
      if (messages.isNotEmpty()) {
        Logger.e("notify updated (SENT)")
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, messages)
      }
    } else {
      handler?.onResult(null, exception)
    }
  }
}
