/*
 * Callable object that forwards each filter checkbox toggle, with its subcategory and new checked
 * value, straight to the view model.
 */
package ae.quavivik.smiles.billpaymentandoffers

import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType

internal class FilterCheckedChangeHandler(
    private val viewModel: BillPaymentAndOffersViewModel
) : (SubCategoryType, Boolean) -> Unit {
    override fun invoke(item: SubCategoryType, checked: Boolean) {
        viewModel.onFilterCheckedChanges(item, checked)
    }
}
