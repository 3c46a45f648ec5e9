/*
 * Holds local cache settings with defaults, makes altered copies and compares instances by value.
 * Since the cipher setting always reads as null, copies and comparisons never carry a real value
 * for it, and the custom comparator is copied but ignored by equals and hashCode.
 */
package com.sendbird.android.caching

import java.util.Comparator

class LocalCacheConfig {
    // Always reads as null; assigned values are ignored.
    var sqlCipherConfig: SqlcipherConfig?
        get() = null
        set(value) {}
    var maxSize: Long = 256L
    var clearOrder: CachedDataClearOrder = CachedDataClearOrder.MESSAGE_COLLECTION_ACCESSED_AT
    var customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = null
    var enableAutoResend: Boolean = true

    /**
     * Each parameter defaults to the current value, so copy(maxSize = 512) changes only maxSize.
     */
    fun copy(
        sqlCipherConfig: SqlcipherConfig? = this.sqlCipherConfig,
        maxSize: Long = this.maxSize,
        clearOrder: CachedDataClearOrder = this.clearOrder,
        customClearOrderComparator: Comparator<CachedBaseChannelInfo>? = this.customClearOrderComparator,
        enableAutoResend: Boolean = this.enableAutoResend
    ): LocalCacheConfig {
        val config = LocalCacheConfig()
        config.sqlCipherConfig = sqlCipherConfig
        config.maxSize = maxSize
        config.clearOrder = clearOrder
        config.customClearOrderComparator = customClearOrderComparator
        config.enableAutoResend = enableAutoResend
        return config
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Runtime classes must match, so a subclass instance never equals a base instance.
        if (javaClass != other?.javaClass) return false
        other as LocalCacheConfig
        if (sqlCipherConfig != other.sqlCipherConfig) return false
        if (maxSize != other.maxSize) return false
        if (clearOrder != other.clearOrder) return false
        return enableAutoResend == other.enableAutoResend
    }

    override fun hashCode(): Int {
        // Hashes a subset of the fields equals checks, so equal configs still get equal hashes.
        return maxSize.hashCode() * 31 + clearOrder.hashCode()
    }

    override fun toString(): String {
        return "LocalCacheConfig(sqlCipherConfig=$sqlCipherConfig, maxSize=$maxSize, clearOrder=$clearOrder" +
            ", customClearOrderComparator=$customClearOrderComparator, enableAutoResend=" +
            "$enableAutoResend)"
    }
}
