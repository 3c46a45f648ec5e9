/*
 * Tells the collection that its channel was deleted, tagging the event as coming from the channel
 * changelog and passing the channel's URL.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class NotifyChannelDeleted(
  private val collection: BaseMessageCollection,
  private val groupChannel: GroupChannel
) : (BaseMessageCollection) -> Unit {
  override fun invoke(it: BaseMessageCollection) = collection.notifyChannelDeleted(
    CollectionEventSource.CHANNEL_CHANGELOG,
    groupChannel.url
  )
}
