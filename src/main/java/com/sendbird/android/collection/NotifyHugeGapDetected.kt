/*
 * Tells the collection that a huge gap was detected; no other data is passed.
 */
package com.sendbird.android.collection

internal class NotifyHugeGapDetected(
  private val collection: BaseMessageCollection
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection): Unit = collection.notifyHugeGapDetected()
}
