/*
 * A second shared no-op callback that ignores every invocation it receives.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

private object FoodStartEndLocationEmpty2 : () -> Unit {
    override fun invoke() {}
}
