package ae.quavivik.smiles.foodorder

import kotlinx.coroutines.CoroutineScope

/**
 * The work behind the food home screen's sort button: asks the view model to show the sort
 * options, which opens the sort sheet from its UI state.
 */
@Suppress("FunctionName")
internal fun SortSheetCoroutine(viewModel: FoodOrderViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel.showSortClicked()
}
