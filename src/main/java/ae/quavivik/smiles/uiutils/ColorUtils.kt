package ae.quavivik.smiles.uiutils

import androidx.compose.ui.graphics.Color

/**
 * The Compose colour for a server colour string such as "#RRGGBB" or "#AARRGGBB" (the leading "#"
 * may be missing), or null when the text is null, blank or not a colour.
 */
fun parseColor(color: String?): Color? {
    val text = color?.trim().orEmpty()
    if (text.isEmpty()) return null
    return try {
        Color(android.graphics.Color.parseColor(if (text.startsWith("#")) text else "#$text"))
    } catch (e: IllegalArgumentException) {
        null
    }
}

/** The same as [parseColor], called on the colour text. */
@JvmName("parseColorOf")
fun String.parseColor(): Color? = parseColor(this)

/** The colour this text names, or null when it names none. */
fun String?.safeParse(): Color? = parseColor(this)

/** The colour this text names, or default when it names none. */
@JvmName("safeParseOr")
fun String?.safeParse(default: Color): Color = parseColor(this) ?: default

/** The colour the text names, or default when it names none. */
fun safeParse(color: String?, default: Color): Color = parseColor(color) ?: default
