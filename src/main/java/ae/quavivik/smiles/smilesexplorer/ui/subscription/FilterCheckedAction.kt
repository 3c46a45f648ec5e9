/*
 * Turns a filter checkbox toggle into a two-argument callback that passes the sub-category and its
 * new checked state straight to the subscription view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel

internal class FilterCheckedAction(
    private val viewModel: SubscriptionScreenViewModel,
) : Function2<SubCategoryType, Boolean, Unit> {
    override fun invoke(item: SubCategoryType, isChecked: Boolean) {
        viewModel.onFilterCheckedChanges(item, isChecked)
    }
}
