/*
 * Pairs a channel with its cached message count; toString prints only the channel url.
 */
package com.sendbird.android.caching

import com.sendbird.android.channel.BaseChannel

data class CachedBaseChannelInfo(val channel: BaseChannel, val cachedMessageCount: Int) {
    override fun toString(): String {
        return "CachedBaseChannelInfo(channel=${channel.url}, cachedMessageCount=$cachedMessageCount)"
    }
}
