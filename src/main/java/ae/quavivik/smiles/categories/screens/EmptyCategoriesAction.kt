/*
 * No-op action for callers that need a callback but nothing done.
 */
package ae.quavivik.smiles.categories.screens

object EmptyCategoriesAction : () -> Unit {
    override fun invoke() = Unit
}
