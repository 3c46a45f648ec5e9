/*
 * Top-level helpers for login input: three string pattern checks, digit extraction, a number
 * format check and a way to open this app's system settings page. The three pattern checks remove
 * all whitespace before matching, but isValidUAENumber matches the raw string.
 */
package ae.quavivik.smiles.login.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

import androidx.core.content.ContextCompat

import kotlin.text.Regex

/**
 * True only if at least one character remains and every one is an ASCII letter or in U+0621 to
 * U+064A, so "Ali Omar" passes, "Ali1" fails, and a blank string fails.
 */
fun String.containArabicOrEnglish(): Boolean {
    val emojiPattern = "^[a-zA-Z\u0621-\u064A]+"
    return Regex(emojiPattern).matches(this.replace("\\s+".toRegex(), ""))
}

/**
 * True if any one listed symbol appears anywhere; the trailing "-" is literal and "\\\\" is a
 * backslash, while "." or "," alone give false.
 */
fun String.containSpecialCharacters(): Boolean {
    val specialCharacterPattern = "[!@#$%&*()_+=|<>?{}\\\\~-]"
    return Regex(specialCharacterPattern).containsMatchIn(this.replace("\\s+".toRegex(), ""))
}

/**
 * \p{So} is the Unicode "other symbol" category, so a single such character, for example "©", is
 * enough for true.
 */
fun String.containsEmoji(): Boolean {
    val emojiPattern = "\\p{So}+"
    return Regex(emojiPattern).containsMatchIn(this.replace("\\s+".toRegex(), ""))
}

/**
 * Char.isDigit accepts every Unicode decimal digit, not only ASCII, so "+971 50-12" gives
 * "9715012".
 */
fun String.getDigits(): String {
    val numbers = StringBuilder()
    for (c in this) {
        if (c.isDigit())
            numbers.append(c)
    }
    return numbers.toString()
}

/**
 * The whole string must match, so "+971501234567" (971, 50, 1234567) passes, while "0501234567"
 * and "+971 50 1234567" fail. An area code takes one digit and an operator code two, giving 11 or
 * 12 digits after the optional "+".
 */
fun String.isValidUAENumber(): Boolean {
    //    IDD Pattern
    val idd = "\\+"
    //    Area Code pattern
    val areaCode = "2|3|4|6|7|9"
    //    Mobile Operator Codes
    val mobileOperatorCodes = "50|51|52|54|55|56|58"
    //    remaining 7 digits
    val subscriberNumber = "[0-9]{7}"
    val uaePatternAll = "^(?:${idd}971|971)(?:$areaCode|$mobileOperatorCodes)$subscriberNumber$"

    return uaePatternAll.toRegex().matches(this)
}

fun navigateToSettings(context: Context) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    intent.data = Uri.fromParts("package", context.packageName, null)
    ContextCompat.startActivity(
        context,
        intent,
        null
    )
}
