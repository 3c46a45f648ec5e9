/*
 * A string callback that accepts its argument and discards it, returning Unit.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

object IgnoreStringAction : ((String) -> Unit) {
    override fun invoke(it: String) = Unit
}
