/*
 * Custom layout placed inside the Snackbar. It inflates its binding into itself, and its message
 * and icon properties write straight to the bound views.
 */
package com.ixtatro.shoppercore.utils.snackbar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.ixtatro.shoppercore.databinding.EgViewSnackbarBinding

class AppSnackbarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding =
        EgViewSnackbarBinding.inflate(LayoutInflater.from(context), this, true)

    var message: String
        set(value) = binding.messageTextView.setText(value)
        get() = binding.messageTextView.text.toString()

    var iconResource: Int = 0
        set(value) {
            field = value
            // Icon 0 hides the image, which is how the text-only snackbar helpers show no icon.
            binding.imageView.isVisible = value != 0
            binding.imageView.setImageResource(value)
        }
}
