/*
 * Holds one immutable-by-default snapshot of a restaurant section's screen state: the restaurant
 * list, applied filters and their count, section texts, guest and event flags, plus loading, error
 * and section details passed up to the shared section base state.
 */
package ae.quavivik.smiles.foodorder.recommendedrestaurants

import ae.quavivik.smiles.basecompose.uistate.SectionBaseUIState
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.core.models.mamba.getfilters.Filters
import ae.quavivik.smiles.core.models.sections.SectionDetails

/**
 * Only showBottomSheet is a var, so it can change in place while other fields change through
 * copy(); hasRestaurants is stored on its own rather than derived from restaurantsList, so the two
 * can disagree unless set together.
 */
data class RecommendedRestaurantsUIState(
    val restaurantsList: ArrayList<RestaurantModel> = arrayListOf(),
    var showBottomSheet: Boolean = false,
    val appliedFiltersList: ArrayList<Filters>? = null,
    val selectedFiltersCount: Int = 0,
    override val sectionDetails: SectionDetails? = null,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    val sectionName: String? = null,
    val sectionDescription: String? = null,
    val isGuestUser: Boolean = false,
    val eventName: String? = null,
    val hasRestaurants: Boolean = false,
) : SectionBaseUIState(
    isLoading, hasError, sectionDetails
)
