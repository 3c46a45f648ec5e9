/*
 * Wraps a plain back callback in a function object that simply calls it.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

class BackPressedClick(private val onBackPressed: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
