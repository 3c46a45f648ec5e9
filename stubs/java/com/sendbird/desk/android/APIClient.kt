// Stand-in for the Sendbird Desk SDK's API client (com.sendbird.sdk:sendbird-desk-android-sdk,
// class com.sendbird.desk.android.APIClient). There is no Desk server here: this answers the Desk
// REST calls that Ticket and SendBirdDesk make from an in-memory ticket table, and opens each
// ticket's group channel in the in-memory Sendbird Chat store.
package com.sendbird.desk.android

import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.params.GroupChannelCreateParams
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import java.util.UUID
import java.util.concurrent.atomic.AtomicLong

internal object APIClient {
    fun interface APIClientHandler {
        fun onResult(json: JsonElement?, e: SendbirdException?)
    }

    private class StoredTicket(val json: JsonObject, val customerId: String, val createdAt: Long)

    private var appId: String? = null
    private val nextId = AtomicLong(1)
    private val tickets = LinkedHashMap<Long, StoredTicket>()
    private val customerFields = LinkedHashMap<String, MutableMap<String, String>>()

    @JvmStatic
    fun init(appId: String) {
        this.appId = appId
    }

    @JvmStatic
    fun getFilterString(filters: Map<String, String>): String {
        val o = JsonObject()
        filters.forEach { (k, v) -> o.addProperty(k, v) }
        return o.toString()
    }

    private fun currentUserId(handler: APIClientHandler): String? {
        val user = SendbirdChat.getCurrentUser()
        if (user == null) handler.onResult(null, SendbirdException("Connection must be made before using Desk.", 800101))
        return user?.userId
    }

    @JvmStatic
    fun requestAuth(accessToken: String, handler: APIClientHandler) {
        currentUserId(handler) ?: return
        // The access token is ignored and any connected user gets a random token, unlike the Desk
        // SDK, which sends the token to the Desk server to authenticate.
        handler.onResult(JsonObject().apply { addProperty("token", UUID.randomUUID().toString()) }, null)
    }

    @JvmStatic
    fun setCustomerCustomFields(fields: Map<String, String>, handler: APIClientHandler) {
        val userId = currentUserId(handler) ?: return
        synchronized(this) { customerFields.getOrPut(userId) { LinkedHashMap() }.putAll(fields) }
        handler.onResult(JsonObject().apply { add("customFields", toKeyValueArray(fields)) }, null)
    }

    @JvmStatic
    fun requestPOST(path: String, payload: JsonObject, handler: APIClientHandler) {
        val userId = currentUserId(handler) ?: return
        if (path.trimEnd('/') != "/tickets") {
            handler.onResult(null, SendbirdException("Not found: $path", 400201))
            return
        }
        val id = nextId.getAndIncrement()
        val name = payload.str("channelName") ?: ""
        val params = GroupChannelCreateParams().apply {
            channelUrl = "sendbird_desk_ticket_${appId ?: "app"}_$id"
            this.name = name
            customType = "SENDBIRD_DESK_CHANNEL_CUSTOM_TYPE"
            isDistinct = false
            isPublic = false
        }
        GroupChannel.createChannel(params) { channel, e ->
            if (e != null || channel == null) {
                handler.onResult(null, e ?: SendbirdException("Channel could not be created.", 800220))
                return@createChannel
            }
            val json = JsonObject().apply {
                addProperty("id", id)
                addProperty("channelName", name)
                addProperty("channelUrl", channel.url)
                // Both statuses are fixed at creation and no call here changes them, so tickets
                // stay PENDING; on the Desk server they move on as agents work.
                addProperty("status", "INITIALIZED")
                addProperty("status2", "PENDING")
                addProperty("priority", payload.str("priority") ?: "MEDIUM")
                addProperty("group", 0)
                add("recentAssignment", JsonNull.INSTANCE)
                val fields = payload.str("customFields")?.let { parseMap(it) } ?: emptyMap()
                add("customFields", toKeyValueArray(fields))
                payload.str("relatedChannelUrls")?.takeIf { it.isNotEmpty() }?.let { urls ->
                    val related = JsonArray()
                    urls.split(',').forEach { url ->
                        related.add(JsonObject().apply {
                            addProperty("channel_url", url)
                            addProperty("name", SendbirdChat.groupChannelFor(url)?.name ?: "")
                        })
                    }
                    addProperty("relatedChannels", related.toString())
                }
            }
            synchronized(this) { tickets[id] = StoredTicket(json, userId, System.currentTimeMillis()) }
            handler.onResult(json.deepCopy(), null)
        }
    }

    @JvmStatic
    fun requestGET(path: String, params: Map<String, Any?>, handler: APIClientHandler) {
        val userId = currentUserId(handler) ?: return
        if (path.trimEnd('/') != "/tickets") {
            handler.onResult(null, SendbirdException("Not found: $path", 400201))
            return
        }
        val statuses: Set<String>? = when (val s = params["status2"]) {
            null -> null
            is Array<*> -> s.map { it.toString() }.toSet()
            is Collection<*> -> s.map { it.toString() }.toSet()
            else -> setOf(s.toString())
        }
        val channelUrl = params["channelUrl"]?.toString()
        val fieldFilter = params["customFields"]?.toString()?.let { parseMap(it) } ?: emptyMap()
        val offset = params["offset"]?.toString()?.toIntOrNull() ?: 0
        val limit = params["limit"]?.toString()?.toIntOrNull() ?: 10
        val all = synchronized(this) { ArrayList(tickets.values) }
            .filter { it.customerId == userId }
            .filter { statuses == null || it.json.str("status2") in statuses }
            .filter { channelUrl == null || it.json.str("channelUrl") == channelUrl }
            .filter { t -> val f = fieldsOf(t.json); fieldFilter.all { (k, v) -> f[k] == v } }
            .sortedByDescending { lastActivity(it) }
        val page = all.drop(offset).take(limit)
        val results = JsonArray()
        page.forEach { results.add(it.json.deepCopy()) }
        val res = JsonObject().apply {
            add("results", results)
            if (offset + page.size < all.size) addProperty("next", "$path?offset=${offset + page.size}&limit=$limit")
            else add("next", JsonNull.INSTANCE)
            addProperty("count", all.size)
        }
        handler.onResult(res, null)
    }

    @JvmStatic
    fun requestPATCH(path: String, payload: JsonObject, handler: APIClientHandler) {
        currentUserId(handler) ?: return
        val m = Regex("^/tickets/(-?\\d+)/(edit_message|custom_fields)/?$").find(path)
        val ticket = m?.let { synchronized(this) { tickets[it.groupValues[1].toLong()] } }
        if (m == null || ticket == null) {
            handler.onResult(null, SendbirdException("Ticket not found: $path", 400201))
            return
        }
        when (m.groupValues[2]) {
            "edit_message" -> {
                val messageId = payload.get("messageId")?.takeIf { !it.isJsonNull }?.asLong
                val data = payload.str("messageData")
                val channel = SendbirdChat.groupChannelFor(ticket.json.str("channelUrl") ?: "")
                if (messageId == null || data == null || channel == null || channel.replaceMessageData(messageId, data) == null) {
                    handler.onResult(null, SendbirdException("Message not found.", 400201))
                    return
                }
            }
            else -> {
                val fields = LinkedHashMap(fieldsOf(ticket.json))
                payload.str("customFields")?.let { fields.putAll(parseMap(it)) }
                synchronized(this) { ticket.json.add("customFields", toKeyValueArray(fields)) }
            }
        }
        handler.onResult(ticket.json.deepCopy(), null)
    }

    private fun lastActivity(t: StoredTicket): Long =
        SendbirdChat.groupChannelFor(t.json.str("channelUrl") ?: "")?.lastMessage?.createdAt ?: t.createdAt

    private fun JsonObject.str(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun parseMap(json: String): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        val e = runCatching { JsonParser.parseString(json) }.getOrNull()
        if (e != null && e.isJsonObject) e.asJsonObject.entrySet().forEach { (k, v) -> out[k] = if (v.isJsonNull) "" else v.asString }
        return out
    }

    private fun fieldsOf(ticket: JsonObject): Map<String, String> {
        val out = LinkedHashMap<String, String>()
        val arr = ticket.get("customFields")
        if (arr != null && arr.isJsonArray) arr.asJsonArray.forEach { f ->
            val o = f.asJsonObject
            o.str("key")?.let { out[it] = o.str("value") ?: "" }
        }
        return out
    }

    private fun toKeyValueArray(fields: Map<String, String>): JsonArray {
        val arr = JsonArray()
        fields.forEach { (k, v) -> arr.add(JsonObject().apply { addProperty("key", k); addProperty("value", v) }) }
        return arr
    }
}
