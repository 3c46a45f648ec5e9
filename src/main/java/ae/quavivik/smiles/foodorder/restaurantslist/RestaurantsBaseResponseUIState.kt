package ae.quavivik.smiles.foodorder.restaurantslist

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse

/**
 * Defines the UI State of the Restaurants Base Response
 */
data class RestaurantsBaseResponseUIState(
    val restaurantsResponse: RestaurantsResponse? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false
) : BaseUIState(isLoading, hasError)
