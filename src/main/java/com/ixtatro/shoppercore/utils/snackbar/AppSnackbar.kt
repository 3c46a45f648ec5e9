/*
 * Extension helpers that show a Snackbar styled by AppSnackbarView, and every overload ends in
 * showIconSnackBar. Activity overloads anchor on the window's content view, string-resource
 * overloads resolve the text first, and text-only overloads pass icon 0. showIconSnackBar builds a
 * plain Snackbar, then adds the custom view inside the Snackbar's own layout before showing it.
 */
package com.ixtatro.shoppercore.utils.snackbar

import android.app.Activity
import android.graphics.Color
import android.view.View

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.google.android.material.snackbar.Snackbar

fun View.showIconSnackBar(message: String, @DrawableRes icon: Int, duration: Int) {
    val snackbar = Snackbar.make(this, message, duration)
    val snackbarView = AppSnackbarView(this.context).apply {
        this.message = message
        this.iconResource = icon
    }
    val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
    // Transparent background and zero padding leave only the custom view's own styling around the
    // message.
    snackbar.view.setBackgroundColor(Color.TRANSPARENT)
    snackbarLayout.setPadding(0, 0, 0, 0)
    snackbarLayout.addView(snackbarView)
    snackbar.show()
}

fun Activity.showSnackBar(message: String, duration: Int) {
    // android.R.id.content is the root of the activity's content, so the Snackbar attaches to
    // whatever layout the activity set.
    val snackbar = findViewById<View>(android.R.id.content)
    snackbar.showSnackBar(message, duration)
}

fun Activity.showSnackBarShort(message: String) {
    showSnackBar(message, Snackbar.LENGTH_SHORT)
}

fun Activity.showSnackBarShort(@StringRes message: Int) {
    showSnackBarShort(this.getString(message))
}

fun View.showSnackBar(message: String, duration: Int) {
    showIconSnackBar(message, 0, duration)
}

fun View.showSnackBarShort(message: String, @DrawableRes icon: Int) {
    showIconSnackBar(message, icon, Snackbar.LENGTH_SHORT)
}

fun View.showSnackBarShort(@StringRes message: Int, @DrawableRes icon: Int) {
    val localizedMessage = this.context.getString(message)
    showSnackBarShort(localizedMessage, icon)
}
