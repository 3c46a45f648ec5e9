/*
 * A zero-argument function object whose invocation does nothing and returns Unit.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

object NoOpActionTwo : (() -> Unit) {
    override fun invoke() = Unit
}
