/*
 * Defines three theme modes; JSON uses the lowercase SerialName strings, while value holds the
 * numeric codes 0 to 2.
 */
package com.sendbird.uikit.internal.model.notifications

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Specifies the ThemeMode for NotificationTheme.
 */
@Serializable
internal enum class NotificationThemeMode(val value: Int) {
    @SerialName("light") Light(0),
    @SerialName("dark") Dark(1),
    @SerialName("default") Default(2),
}
