/*
 * Debounces EditText input. Each text change reschedules the callback through a DelayedHandler,
 * which cancels the previous pending post. The callback therefore fires once, with the latest
 * text, only after typing pauses for the delay.
 */
package com.ixtatro.shoppercore.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

class DelayedTextWatcher(private val callback : ((String) -> Unit)?, private val delay:Long = 800) : TextWatcher {

    private val handler = DelayedHandler(delay)

    override fun afterTextChanged(s: Editable?) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        handler.postDelayed {
            callback?.invoke(s.toString())
        }
    }
}

/**
 * Uses the default delay of 800 ms, since no delay is passed.
 */
fun EditText.addDelayedTextChangedListener(callback: (String) -> Unit) {
    addTextChangedListener(DelayedTextWatcher({ callback(it) }))
}
