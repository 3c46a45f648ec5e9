/*
 * Hands the result of a collection's API load to its init handler, reading shared error and result
 * references that the loading code filled in.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class ApiInitResult(
  private val apiError: AtomicReference<SendbirdException?>,
  private val collection: BaseMessageCollection,
  private val handler: MessageCollectionInitHandler?,
  private val apiLoadResult: AtomicReference<LoadResult>
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    val exception = apiError.get()
    // A null error means success: refresh the data set, pass the loaded messages, then report any
    // messages upserted to sent as EVENT_MESSAGE_SENT updates.
    if (exception == null) {
      collection.notifyDataSetChanged()
      handler?.onApiResult(apiLoadResult.get().messages, null)

      val messages = apiLoadResult.get().upsertToSentMessages
      if (messages.isNotEmpty()) {
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, messages)
      }
    } else {
      handler?.onApiResult(null, exception)
    }
  }
}
