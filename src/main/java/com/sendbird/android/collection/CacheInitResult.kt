/*
 * Hands the result of a collection's cache load to its init handler, using the shared error
 * reference to choose between success and failure.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler
import java.util.concurrent.atomic.AtomicReference

internal class CacheInitResult(
  private val cacheError: AtomicReference<SendbirdException?>,
  private val collection: BaseMessageCollection,
  private val handler: MessageCollectionInitHandler?
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = with(it) {
    val exception = cacheError.get()
    if (exception == null) {
      // The data set is refreshed before the handler reads the cached messages.
      collection.notifyDataSetChanged(true)
      handler?.onCacheResult(collection.getCachedMessages().copyToList(), null)
    } else {
      handler?.onCacheResult(null, exception)
    }
  }
}
