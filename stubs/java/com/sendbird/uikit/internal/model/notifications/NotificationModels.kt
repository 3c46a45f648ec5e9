// Stand-in for Sendbird UIKit v3 internal notification models that the in-tree notification theme
// classes refer to: CSV colours (light,dark), font, tooltip and timeline styles, and templates.
package com.sendbird.uikit.internal.model.notifications

import android.graphics.Color
import com.sendbird.uikit.internal.model.serializer.CSVColorIntAsStringSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A colour given as "#light" or "#light,#dark". */
class CSVColor(private val csv: String) {
    private val parts = csv.split(',').map { it.trim() }.filter { it.isNotEmpty() }

    fun getColor(dark: Boolean = false): Int {
        val text = if (dark && parts.size > 1) parts[1] else parts.firstOrNull() ?: "#00000000"
        return Color.parseColor(text)
    }

    override fun equals(other: Any?): Boolean = other is CSVColor && other.parts == parts
    override fun hashCode(): Int = parts.hashCode()
    override fun toString(): String = csv
}

@Serializable
enum class FontWeight(val value: Int) {
    @SerialName("normal") Normal(0),
    @SerialName("bold") Bold(1),
}

@Serializable
internal data class FontStyle(
    val size: Int,
    val weight: FontWeight = FontWeight.Normal,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val color: CSVColor,
)

@Serializable
data class TooltipStyle(
    @Serializable(with = CSVColorIntAsStringSerializer::class) val backgroundColor: CSVColor,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val textColor: CSVColor,
    val fontSize: Int,
    val fontWeight: FontWeight = FontWeight.Normal,
)

@Serializable
data class TimelineStyle(
    @Serializable(with = CSVColorIntAsStringSerializer::class) val backgroundColor: CSVColor,
    @Serializable(with = CSVColorIntAsStringSerializer::class) val textColor: CSVColor,
    val fontSize: Int,
)

@Serializable
internal data class NotificationTemplate(
    val key: String,
    @SerialName("created_at") val createdAt: Long = 0,
    @SerialName("updated_at") val updatedAt: Long = 0,
    val name: String? = null,
    @SerialName("ui_template") val uiTemplate: String = "",
    @SerialName("color_variables") val colorVariables: Map<String, String> = emptyMap(),
)
