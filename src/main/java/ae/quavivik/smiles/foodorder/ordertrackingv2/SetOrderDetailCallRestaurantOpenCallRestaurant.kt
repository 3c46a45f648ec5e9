/*
 * Forwards each invocation to the supplied open-call-restaurant callback and adds nothing else.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class SetOrderDetailCallRestaurantOpenCallRestaurant(
    private val openCallRestaurant: () -> Unit
) : () -> Unit {
    override fun invoke() {
        openCallRestaurant()
    }
}
