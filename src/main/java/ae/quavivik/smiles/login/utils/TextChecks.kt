package ae.quavivik.smiles.login.utils

/*
 * Call-style forms of the String checks in LoginUtils.kt, for callers that pass the text as an
 * argument: containsEmoji(name) is name.containsEmoji().
 */

fun containsEmoji(text: String): Boolean = text.containsEmoji()

fun containSpecialCharacters(text: String): Boolean = text.containSpecialCharacters()

fun containArabicOrEnglish(text: String): Boolean = text.containArabicOrEnglish()

fun isValidUAENumber(number: String): Boolean = number.isValidUAENumber()

fun getDigits(text: String): String = text.getDigits()
