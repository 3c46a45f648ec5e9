// Stand-in for Sendbird UIKit v3 internal CSVColorIntAsStringSerializer: (de)serialises a CSVColor
// as its "#light,#dark" text.
package com.sendbird.uikit.internal.model.serializer

import com.sendbird.uikit.internal.model.notifications.CSVColor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object CSVColorIntAsStringSerializer : KSerializer<CSVColor> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("CSVColor", PrimitiveKind.STRING)
    override fun serialize(encoder: Encoder, value: CSVColor) = encoder.encodeString(value.toString())
    override fun deserialize(decoder: Decoder): CSVColor = CSVColor(decoder.decodeString())
}
