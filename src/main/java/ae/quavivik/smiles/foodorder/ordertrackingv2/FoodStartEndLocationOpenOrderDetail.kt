/*
 * Forwards each invocation to the supplied open-order-detail callback and adds nothing else.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class FoodStartEndLocationOpenOrderDetail(
    private val openOrderDetail: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openOrderDetail()
    }
}
