/*
 * Hides the soft keyboard from an Activity or Fragment.
 */
package com.android.kit.ktx

import android.app.Activity
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Activity.hideKeyboard() {
    // With no focused view, the content root's window token is used instead.
    val inputView = this.currentFocus ?: findViewById(android.R.id.content)
    val inputMethodManager = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(inputView.windowToken, 0)
}

fun Fragment.hideKeyboard() {
    // Does nothing when the fragment is not attached.
    activity?.hideKeyboard()
}
