/*
 * Forwards each invocation to the supplied cancel-order callback and adds nothing else.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class FoodStartEndLocationCancelOrder(
    private val cancelOrder: () -> Unit
) : () -> Unit {
    override fun invoke() {
        cancelOrder()
    }
}
