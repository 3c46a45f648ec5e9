/*
 * Title-cases text: each space-separated word is lowercased, then its first character is
 * uppercased; repeated spaces are kept.
 */
package com.ixtatro.shoppercore.ktx

import android.annotation.SuppressLint

@SuppressLint("DefaultLocale")
fun String.capitalizeWords() = split(" ").joinToString(" ") {
    it.lowercase().capitalize()
}
