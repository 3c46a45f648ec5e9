/*
 * Wraps the given filter-and-sort callback and forwards each invocation unchanged.
 */
package ae.quavivik.smiles.categories.screens

internal class CategoriesScreenFilterSortClick(
    private val onFilterSortClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        onFilterSortClick()
    }
}
