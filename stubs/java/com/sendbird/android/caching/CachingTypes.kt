// Stand-in for the Sendbird Chat SDK v4 local-cache settings types used by LocalCacheConfig.
package com.sendbird.android.caching

data class SqlcipherConfig(val password: String, val licenseKey: String)

enum class CachedDataClearOrder { MESSAGE_COLLECTION_ACCESSED_AT, CUSTOM }
