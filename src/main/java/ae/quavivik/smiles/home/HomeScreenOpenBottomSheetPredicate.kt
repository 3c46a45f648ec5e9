/*
 * Predicate that ignores the categories state it gets and always returns true.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState

private object HomeScreenOpenBottomSheetPredicate : (HomeCategoriesListState) -> Boolean {
    override fun invoke(categories: HomeCategoriesListState): Boolean {
        return true
    }
}
