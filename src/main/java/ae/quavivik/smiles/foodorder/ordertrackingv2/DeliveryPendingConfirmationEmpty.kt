/*
 * A shared no-op callback that does nothing when it is invoked.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private object DeliveryPendingConfirmationEmpty : () -> Unit {
    override fun invoke() {}
}
