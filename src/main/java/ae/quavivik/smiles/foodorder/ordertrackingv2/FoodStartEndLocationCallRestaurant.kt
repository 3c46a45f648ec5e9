/*
 * Forwards each invocation to the supplied call-restaurant callback and adds nothing else.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private class FoodStartEndLocationCallRestaurant(
    private val callRestaurant: () -> Unit
) : () -> Unit {
    override fun invoke() {
        callRestaurant()
    }
}
