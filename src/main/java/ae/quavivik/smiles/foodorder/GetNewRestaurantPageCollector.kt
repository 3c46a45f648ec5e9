/*
 * Republishes each new-restaurant page to the view model's page flow. Any stored restaurants
 * response is applied again first, so that update happens before the page goes out.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantModel

import androidx.paging.PagingData

import kotlinx.coroutines.flow.FlowCollector

internal class GetNewRestaurantPageCollector(
    private val viewModel: FoodOrderViewModel
) : FlowCollector<PagingData<RestaurantModel>> {

    override suspend fun emit(data: PagingData<RestaurantModel>) {
        viewModel.restaurantsResponse?.let { response ->
            viewModel.updateRestaurantsResponse(response)
        }
        viewModel._newRestaurantListPage.emit(data)
    }
}
