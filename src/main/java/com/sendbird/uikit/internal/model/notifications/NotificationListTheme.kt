/*
 * Groups the notification list's background color, tooltip style and timeline style into one
 * kotlinx-serializable value.
 */
package com.sendbird.uikit.internal.model.notifications

import com.sendbird.uikit.internal.model.serializer.CSVColorIntAsStringSerializer
import kotlinx.serialization.Serializable

/**
 * The backgroundColor field is encoded through CSVColorIntAsStringSerializer instead of CSVColor's
 * default serializer.
 */
@Serializable
data class NotificationListTheme(
    @Serializable(with = CSVColorIntAsStringSerializer::class) val backgroundColor: CSVColor,
    val tooltip: TooltipStyle,
    val timeline: TimelineStyle,
)
