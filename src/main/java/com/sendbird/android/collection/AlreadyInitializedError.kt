/*
 * Fails an init handler whose collection is already initialized: both the cache and API callbacks
 * get null messages and an error with code 800100 naming the collection's class.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal class AlreadyInitializedError(
  private val collection: BaseMessageCollection
) : (MessageCollectionInitHandler) -> Unit {
  override fun invoke(it: MessageCollectionInitHandler): Unit = with(it) {
    onCacheResult(
      null,
      SendbirdException(
        "${collection.className} is already initialized.",
        800100
      )
    )
    onApiResult(
      null,
      SendbirdException(
        "${collection.className} is already initialized.",
        800100
      )
    )
  }
}
