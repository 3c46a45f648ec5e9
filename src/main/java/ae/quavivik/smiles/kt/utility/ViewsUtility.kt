/*
 * View helpers. The visibility toggles assign only when the state differs, and their vararg forms
 * apply them to several views. There is also a background tint taken from a color string and a
 * text-change callback.
 */
package ae.quavivik.smiles.kt.utility

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.core.view.ViewCompat

fun backgroundTintColor(view: View, color: String) {
    // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
    // IllegalArgumentException for a string it cannot read.
    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(Color.parseColor(color)));
}

fun View.gone() {
    if (this.visibility != View.GONE) {
        this.visibility = View.GONE
    }
}

fun EditText.onTextChanged(listener: (String) -> Unit) {
    // Each call adds a new watcher, and earlier watchers stay attached.
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // The listener receives the full text after each change. A null Editable would arrive
            // as the text "null".
            listener.invoke(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

fun View.visible() {
    if (this.visibility != View.VISIBLE) {
        this.visibility = View.VISIBLE
    }
}

fun gone(vararg views: View) {
    views.forEach { it.gone() }
}

fun visible(vararg views: View) {
    views.forEach { it.visible() }
}
