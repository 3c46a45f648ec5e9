/*
 * Forwards back presses to the supplied callback. It is internal so that the bottom sheet content
 * can wrap the callback with it.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

internal class SetOrderTrackingScreenOnBackPressed(
    private val onBackPressed: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onBackPressed()
    }
}
