/*
 * Wraps the no-click callback so that invoking it simply forwards the call.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class DeliveryPendingConfirmationNoClick(
    private val noClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        noClick()
    }
}
