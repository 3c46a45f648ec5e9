/*
 * Re-syncs a message collection when its channel may have changed. If the current user is a joined
 * member, it refreshes the channel, requests change logs and fills gaps. In any other member
 * state, it reports the channel as deleted.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.log.Logger
import com.sendbird.android.internal.utils.runOnThreadOption
import com.sendbird.android.user.MemberState

internal class CheckChangesOnChannel(
  private val collection: BaseMessageCollection
) : (GroupChannel) -> Unit {
  override fun invoke(groupChannel: GroupChannel): Unit = with(collection) {
    Logger.dev(">> ${collection.className}::checkChanges(), memberState: ${groupChannel.myMemberState}")
    if (groupChannel.myMemberState == MemberState.JOINED) {
      refreshChannel(CollectionEventSource.CHANNEL_CHANGELOG)
      requestChangeLogs()
      internalCheckHugeGapAndFillGap()
      // Next and previous pages are confirmed only when the collection still flags them as
      // possibly present.
      if (_hasNext) {
        updateChannelLatestMessage(null)
        confirmHasNext()
      }
      if (isUnsafeHasPrevious) {
        confirmHasPrevious()
      }
    } else {
      runOnThreadOption(collection, NotifyChannelDeleted(collection, groupChannel))
    }
  }
}
