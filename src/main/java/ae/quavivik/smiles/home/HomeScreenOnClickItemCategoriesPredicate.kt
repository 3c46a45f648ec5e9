/*
 * Predicate that returns true only when the categories state's data holds at least one entry.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState

private object HomeScreenOnClickItemCategoriesPredicate : (HomeCategoriesListState) -> Boolean {
    override fun invoke(categories: HomeCategoriesListState): Boolean {
        return categories.data
            .isNotEmpty()
    }
}
