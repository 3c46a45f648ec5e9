package ae.quavivik.smiles.foodorder.restaurantslist

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.RestaurantsResponse
import ae.quavivik.smiles.core.models.sections.SectionDetails
import ae.quavivik.smiles.network.model.ResultData

/**
 * UI State of the Restaurants List
 */
data class RestaurantsListUIState(
    /**
     * Restaurants List
     */
    var restaurantsList: ArrayList<RestaurantModel> = arrayListOf(),
    var response: ResultData<RestaurantsResponse>? = null,
    override var sectionDetails: SectionDetails? = null,
    override var isLoading: Boolean = false,
    override var hasError: Boolean = false
) : SectionBaseUIState(isLoading, hasError, sectionDetails)
