// Stand-in for the Sendbird Chat SDK v4: a Sendbird user, with its metadata kept in memory.
package com.sendbird.android.user

import com.sendbird.android.handler.MetaDataHandler
import java.util.concurrent.ConcurrentHashMap

open class User(
    val userId: String,
    var nickname: String = "",
    var profileUrl: String = ""
) {
    private val meta = ConcurrentHashMap<String, String>()

    val metaData: Map<String, String>
        get() = HashMap(meta)

    /**
     * Writes the local map and succeeds at once, where the SDK makes a server request.
     */
    fun createMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) {
        meta.putAll(metaDataMap)
        handler?.onResult(HashMap(metaDataMap), null)
    }

    fun updateMetaData(metaDataMap: Map<String, String>, handler: MetaDataHandler?) {
        meta.putAll(metaDataMap)
        handler?.onResult(HashMap(metaDataMap), null)
    }

    override fun equals(other: Any?): Boolean = other is User && other.userId == userId
    override fun hashCode(): Int = userId.hashCode()
    override fun toString(): String = "User(userId='$userId', nickname='$nickname')"
}
