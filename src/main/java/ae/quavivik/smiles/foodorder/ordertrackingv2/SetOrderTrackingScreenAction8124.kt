/*
 * A singleton zero-argument callback whose invoke body is empty, so calling it does nothing.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2

object SetOrderTrackingScreenAction8124 : () -> Unit {
    override fun invoke() {}
}
