/*
 * Adapts the one-argument function type so that invoking it with a sub-category removes it from
 * the view model's selected filters.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscription

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.smilesexplorer.viewmodels.SubscriptionScreenViewModel

class SubCategoryRemove(private val viewModel: SubscriptionScreenViewModel): Function1<SubCategoryType, Unit> {
    override fun invoke(it: SubCategoryType) {
        viewModel.removeSelectedFilter(it)
    }
}
