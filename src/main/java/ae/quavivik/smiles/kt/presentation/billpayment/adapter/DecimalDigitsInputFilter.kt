package ae.quavivik.smiles.kt.presentation.billpayment.adapter

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount field hold at most digitsBeforeZero digits before the decimal point and
 * digitsAfterZero after it; an edit that would break that is refused.
 */
class DecimalDigitsInputFilter(digitsBeforeZero: Int, digitsAfterZero: Int) : InputFilter {

    private val pattern = Regex("[0-9]{0,$digitsBeforeZero}(\\.[0-9]{0,$digitsAfterZero})?")

    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString())
        // null keeps the edit as typed; "" drops it.
        return if (pattern.matches(result)) null else ""
    }
}
