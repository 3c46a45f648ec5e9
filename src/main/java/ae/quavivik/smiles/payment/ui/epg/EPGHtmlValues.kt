package ae.quavivik.smiles.payment.ui.epg

/**
 * Reads the fields of the EPG gateway's result page for [EPGLoadingListener]: the text between
 * [startStr] (matched against the lower-cased page) and the next [endStr], or "" when the start
 * marker is absent or the end marker does not follow it.
 */
internal fun getValue(mainString: String, startStr: String, endStr: String): String {
    val start = mainString.lowercase().indexOf(startStr)
    if (start <= 0) return ""
    val startIndex = start + startStr.length
    val endOffset = mainString.substring(startIndex).indexOf(endStr)
    if (endOffset < 0) return ""
    return mainString.substring(startIndex, startIndex + endOffset)
}

/**
 * The "earn-points-rate" field of the result page as a number; 0.0 when it is missing or not a
 * number.
 */
internal fun getEarnedPointsRate(html: String): Double =
    getValue(html, "name=\"earn-points-rate\">", "<").trim().toDoubleOrNull() ?: 0.0
