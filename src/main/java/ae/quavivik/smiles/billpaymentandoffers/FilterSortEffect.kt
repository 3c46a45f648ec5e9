/*
 * Calls updateFilterSelected, then showFiltersClicked, on the given view model; being suspend, it
 * must run from a coroutine.
 */
package ae.quavivik.smiles.billpaymentandoffers

suspend fun applyFilterSortEffect(viewModel: BillPaymentAndOffersViewModel) {
    viewModel.updateFilterSelected()
    viewModel.showFiltersClicked()
}
