// Stand-in for the Sendbird Chat SDK v4 internal MessageChunk: the time span of the messages held
// locally for a channel.
package com.sendbird.android.internal.message

data class MessageChunk(val oldestTs: Long, val latestTs: Long) {
    fun contains(ts: Long): Boolean = ts in oldestTs..latestTs
}
