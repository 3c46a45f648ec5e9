// Stand-in for Sendbird UIKit v3 internal JsonParser: the shared kotlinx.serialization Json instance.
package com.sendbird.uikit.internal.singleton

import kotlinx.serialization.json.Json

internal object JsonParser {
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        coerceInputValues = true
        encodeDefaults = true
    }
}
