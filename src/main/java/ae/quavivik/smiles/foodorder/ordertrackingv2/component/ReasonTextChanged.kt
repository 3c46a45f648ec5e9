/*
 * Text-change callback that stores the new text in the shared state, then passes the same text on
 * to setReason.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

import androidx.compose.runtime.MutableState

class ReasonTextChanged(private val reason: MutableState<String>, private val setReason: (String) -> Unit) : (String) -> Unit {
    override fun invoke(text: String) {
        reason.value = text
        setReason(text)
    }
}
