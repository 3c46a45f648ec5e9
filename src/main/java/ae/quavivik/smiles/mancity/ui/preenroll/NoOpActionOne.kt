/*
 * A zero-argument function object whose invocation does nothing and returns Unit.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

object NoOpActionOne : (() -> Unit) {
    override fun invoke() = Unit
}
