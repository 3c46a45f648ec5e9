/*
 * Stores each restaurants response on the view model and pushes it into the view model's state. It
 * registers a personalization event only when the response carries a non-empty event name.
 */
package ae.quavivik.smiles.foodorder

import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse

internal class RestaurantsResponseListener(
    private val viewModel: FoodOrderViewModel
) :
    Function1<RestaurantsResponse, Unit> {
    override fun invoke(response: RestaurantsResponse) {
        viewModel.restaurantsResponse = response
        viewModel.updateRestaurantsResponse(response)
        response.eventName?.let { eventName ->
            if (eventName.isNotEmpty()) {
                viewModel.registerPersonalizationEvent(eventName, null, null, null, viewModel.getPersonalizationSource())
            }
        }
    }
}
