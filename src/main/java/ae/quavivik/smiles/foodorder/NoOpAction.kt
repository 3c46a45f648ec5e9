/*
 * A shared no-argument callback that does nothing when invoked.
 */
package ae.quavivik.smiles.foodorder

object NoOpAction : Function0<Unit> {
    override operator fun invoke() {}
}
