/*
 * Gives an EditText a clear button: while it holds text, a close icon is shown at its end, and
 * tapping that icon empties the field. A TextWatcher switches the end drawable and the touch
 * listener together on each text change, keeping the given start icon in place.
 */
package com.ixtatro.shoppercore.ktx

import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.ixtatro.shoppercore.R

fun EditText.enableClear(startIcon: Int) {
    // setCompoundDrawables uses each drawable's bounds as given, so the bounds are set to its
    // intrinsic size here.
    val startDrawable = ContextCompat.getDrawable(context, startIcon)?.apply {
        setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    }
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Empty text removes the end icon and the touch listener, while the top and bottom
            // drawables are kept from the current state. Nothing is shown until the text first
            // changes.
            if (s.isNullOrEmpty()) {
                setCompoundDrawables(
                    startDrawable,
                    compoundDrawables[1],
                    null,
                    compoundDrawables[3]
                )
                setOnTouchListener(null)
            } else {
                val endDrawable = ContextCompat.getDrawable(context, R.drawable.eg_ic_close_search)?.apply {
                    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
                }
                setCompoundDrawables(
                    startDrawable,
                    compoundDrawables[1],
                    endDrawable,
                    compoundDrawables[3]
                )
                setOnTouchListener(object : View.OnTouchListener {
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        if (v is EditText) {
                            // Touches at or to the right of the right compound padding, which
                            // includes the icon, are consumed. Clearing on ACTION_UP re-enters
                            // onTextChanged with empty text, and that branch hides the icon.
                            if (event.x >= v.width - v.totalPaddingRight) {
                                if (event.action == MotionEvent.ACTION_UP) {
                                    this@enableClear.setText("")
                                }
                                return true
                            }
                        }
                        return false
                    }
                })
            }
        }
    })
}
