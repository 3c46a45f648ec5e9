/*
 * A callable that does nothing, for slots that require a click handler.
 */
package ae.quavivik.smiles.categories.screens

internal class CategoriesScreenBodyNoOp : () -> Unit {
    override fun invoke() {}
}
