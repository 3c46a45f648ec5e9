/*
 * Singleton index callback that ignores the index it receives.
 */
package ae.quavivik.smiles.foodorder.ordertrackingv2.component

object ReasonIndexNoOp : (Int) -> Unit {
    override fun invoke(index: Int) = Unit
}
