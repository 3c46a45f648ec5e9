/*
 * Derives a message list's time span from its first and last elements only, trusting that the list
 * is ordered by creation time in either direction. It then uses that span to decide whether a load
 * that filled its limit should keep going toward the requested end timestamp.
 */
package com.sendbird.android.collection

import com.sendbird.android.internal.log.Logger
import com.sendbird.android.message.BaseMessage
import kotlin.ranges.LongRange

/**
 * The list must be sorted for this to be the true span. An empty list yields Long.MAX_VALUE..0,
 * which is an empty range.
 */
private fun Collection<BaseMessage>.tsRangeIfSorted(): LongRange =
    oldestTsIfSorted..latestTsIfSorted

internal val Collection<BaseMessage>.latestTsIfSorted: Long
    get() {
        Logger.dev("getLatestTs(). size: ${this.size}")
        // An empty list gives 0 here and Long.MAX_VALUE as its oldest, so any comparison against
        // its span fails.
        if (isEmpty()) return 0L

        val (firstMessage, lastMessage) = first() to last()
        Logger.dev("getLatestTs(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        // Either end may be the newest, so ascending and descending order both work.
        return maxOf(firstMessage.createdAt, lastMessage.createdAt)
    }

internal val Collection<BaseMessage>.oldestTsIfSorted: Long
    get() {
        Logger.dev("getOldestTs(). size: ${this.size}")
        if (isEmpty()) return Long.MAX_VALUE

        val (firstMessage, lastMessage) = first() to last()
        Logger.dev("getOldest(). firstMessage: [${firstMessage.messageId}/${firstMessage.createdAt}], lastMessage: [${lastMessage.messageId}/${lastMessage.createdAt}]")
        return minOf(firstMessage.createdAt, lastMessage.createdAt)
    }

/**
 * Gets a flag indicating that this collection needs to consider loading next page or not.
 * @param requestLimit a value of message limit used on last request.
 * @param endTs `endTimestamp` value used on last request.
 */
internal fun List<BaseMessage>.shouldFillMore(
    requestLimit: Int,
    endTs: Long
): Boolean {
    val functionName = "BaseMessageCollection::shouldFillMore"
    val printMessage = "$functionName(). " +
        "list size=${this.size}, requestLimit: $requestLimit, endTs=$endTs"
    Logger.dev(printMessage)

    // A page shorter than the limit is taken to mean there is nothing more to load.
    if (this.size < requestLimit) return false

    val messageTsRange = tsRangeIfSorted()
    // True only when endTs lies outside the span. For example, times 100..200 with endTs 150 give
    // false, and with endTs 250 give true.
    return !(endTs <= messageTsRange.last && messageTsRange.first <= endTs)
}
