/*
 * Forwards a sub-category to the view model's removeSelectedFilter, so callers can remove one
 * selected filter without holding the view model.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType

internal class CategoriesScreenRemoveFilter(
    private val viewModel: CategoriesViewModel,
) : (SubCategoryType) -> Unit {
    override fun invoke(subCategory: SubCategoryType) {
        viewModel.removeSelectedFilter(subCategory)
    }
}
