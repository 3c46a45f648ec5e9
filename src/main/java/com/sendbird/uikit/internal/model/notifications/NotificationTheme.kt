/*
 * Describes the look of a notification item: corner radius, three colours and two font styles. The
 * colour fields are converted by CSVColorIntAsStringSerializer during JSON decoding. Equality
 * compares every property one by one, and hashCode combines the same properties.
 */
package com.sendbird.uikit.internal.model.notifications

import com.sendbird.uikit.internal.model.serializer.CSVColorIntAsStringSerializer
import kotlinx.serialization.Serializable

@Serializable
internal class NotificationTheme(
    val radius: Int = 0,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val backgroundColor: CSVColor,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val unreadIndicatorColor: CSVColor,
    val category: FontStyle,
    val sentAt: FontStyle,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val pressedColor: CSVColor,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTheme) return false

        if (radius != other.radius) return false
        if (backgroundColor != other.backgroundColor) return false
        if (unreadIndicatorColor != other.unreadIndicatorColor) return false
        if (category != other.category) return false
        if (sentAt != other.sentAt) return false
        if (pressedColor != other.pressedColor) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from radius and folds in each hash with multiplier 31, e.g. radius 4 gives 4*31
        // plus backgroundColor's hash as the second step.
        var result = radius
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + unreadIndicatorColor.hashCode()
        result = 31 * result + category.hashCode()
        result = 31 * result + sentAt.hashCode()
        result = 31 * result + pressedColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "NotificationTheme(radius=$radius, backgroundColor=$backgroundColor, unreadIndicatorColor=$unreadIndicatorColor, category=$category, sentAt=$sentAt, pressedColor=$pressedColor)"
    }
}
