/*
 * Parses an HTML string into styled text; compact mode separates block elements with single line
 * breaks.
 */
package com.ixtatro.shoppercore.ktx

import android.annotation.SuppressLint
import android.text.Spanned
import androidx.core.text.HtmlCompat

@SuppressLint("DefaultLocale")
fun String.toSpannedFromHTML(): Spanned {
    return HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
