/*
 * Holds a user record filled by Gson, mapping each snake_case JSON key named in SerializedName to
 * a field. Only nickname and userId can be read from other code. Every field is private or has a
 * private setter, so values come only from deserialization.
 */
package com.ixtatro.cs.webcalls.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SendBirdUserModel {

    @SerializedName("access_token")
    @Expose
    private var accessToken: String? = null

    @SerializedName("created_at")
    @Expose
    private var createdAt = 0

    @SerializedName("discovery_keys")
    @Expose
    private var discoveryKeys: List<String>? = null

    @SerializedName("has_ever_logged_in")
    @Expose
    private var hasEverLoggedIn = false

    @SerializedName("is_active")
    @Expose
    private var isActive = false

    @SerializedName("is_online")
    @Expose
    private var isOnline = false

    @SerializedName("last_seen_at")
    @Expose
    private var lastSeenAt: Long = 0

    /**
     * Public getter with a private setter; stays null when the JSON has no such key.
     */
    @SerializedName("nickname")
    @Expose
    var nickname: String? = null
        private set

    @SerializedName("preferred_languages")
    @Expose
    private var preferredLanguages: List<String>? = null

    @SerializedName("unread_message_count")
    @Expose
    private var unreadMessageCount = 0

    @SerializedName("user_id")
    @Expose
    var userId: String? = null
        private set

}
