/*
 * Wraps the yes-click callback so that invoking it simply forwards the call.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class DeliveryPendingConfirmationYesClick(
    private val yesClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        yesClick()
    }
}
