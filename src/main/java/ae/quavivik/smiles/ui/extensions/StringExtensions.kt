package ae.quavivik.smiles.ui.extensions

import android.net.Uri

private val youTubeIdPattern =
    Regex("(?:youtu\\.be/|youtube(?:-nocookie)?\\.com/(?:watch\\?(?:.*&)?v=|embed/|v/|shorts/|live/))([A-Za-z0-9_-]{11})")

/**
 * The YouTube video id in this URL (watch, youtu.be, embed, shorts and live forms). A text that is
 * not such a URL is returned as it is, so a bare id passes through; null or blank gives "".
 */
fun String?.extractVideoId(): String {
    val url = this?.trim().orEmpty()
    if (url.isEmpty()) return ""
    youTubeIdPattern.find(url)?.let { return it.groupValues[1] }
    return runCatching { Uri.parse(url).getQueryParameter("v") }.getOrNull() ?: url
}

/** The same as [String.extractVideoId], called with the URL as its argument. */
@JvmName("extractVideoIdOf")
fun extractVideoId(url: String?): String = url.extractVideoId()
