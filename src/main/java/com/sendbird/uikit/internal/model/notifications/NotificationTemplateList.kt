/*
 * Holds notification templates decoded from JSON; equality, hashing and toString depend only on
 * the templates list.
 */
package com.sendbird.uikit.internal.model.notifications

import com.sendbird.uikit.internal.singleton.JsonParser
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString

@Serializable
internal class NotificationTemplateList(
    val templates: List<NotificationTemplate>,
) {
    companion object {
        /**
         * Decodes with the shared JsonParser configuration; malformed JSON raises a serialization
         * exception rather than returning null.
         */
        fun fromJson(value: String): NotificationTemplateList {
            return JsonParser.json.decodeFromString(value)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTemplateList) return false

        if (templates != other.templates) return false

        return true
    }

    override fun hashCode(): Int {
        return templates.hashCode()
    }

    override fun toString(): String {
        return "NotificationTemplateList(templates=$templates)"
    }
}
