/*
 * Fails both callbacks of an init handler, cache first and then API, with a disposed-collection
 * error (code 800600) and no messages.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.MessageCollectionInitHandler

internal object InitializeDisposedError : (MessageCollectionInitHandler) -> Unit {
  override fun invoke(it: MessageCollectionInitHandler): Unit = with(it) {
    onCacheResult(null, SendbirdException("Collection has been disposed.", 800600))
    onApiResult(null, SendbirdException("Collection has been disposed.", 800600))
  }
}
