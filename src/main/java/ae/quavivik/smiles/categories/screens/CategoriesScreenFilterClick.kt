/*
 * Wraps the given filter callback as a class and forwards each invocation unchanged.
 */
package ae.quavivik.smiles.categories.screens

internal class CategoriesScreenFilterClick(
    private val onFilterClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilterClick()
    }
}
