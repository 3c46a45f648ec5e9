/*
 * An object that acts as a no-argument callback and does nothing.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

object RatingBottomSheetNoOp : () -> Unit {
    override fun invoke() = Unit
}
