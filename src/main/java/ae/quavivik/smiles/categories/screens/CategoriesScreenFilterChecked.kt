/*
 * Function object that passes each checkbox change, the sub-category type with its new checked
 * value, unchanged to the view model.
 */
package ae.quavivik.smiles.categories.screens

import ae.quavivik.smiles.categories.CategoriesViewModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType

internal class CategoriesScreenFilterChecked(
  val viewModel: CategoriesViewModel
) : (SubCategoryType, Boolean) -> Unit{
  override fun invoke(type: SubCategoryType, checked: Boolean) {
    viewModel.onFilterCheckedChanges(type,checked)
  }
}
