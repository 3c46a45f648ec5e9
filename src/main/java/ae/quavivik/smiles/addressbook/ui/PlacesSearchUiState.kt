/*
 * Immutable screen state for a place search, holding two loading flags alongside nullable results
 * from Huawei site search, Google Places predictions and details, OpenStreetMap search and recent
 * locations.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.base.UserInfoModel
import ae.quavivik.smiles.core.models.osm.OSMSearchModel
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.Place
import com.huawei.hms.site.api.model.Site

/**
 * Every property defaults to false or null, so the no-argument constructor gives an idle state
 * with no results.
 */
data class PlacesSearchUiState(
    val isLoading: Boolean = false,
    val isSearchPlacesLoading: Boolean = false,
    val onGetHmsFailure: String? = null,
    val onGetHmsSuccess: List<Site>? = null,
    val onGetPlaceSuccess: Place? = null,
    val autocompletePredictionsResponse: List<AutocompletePrediction>? = null,
    val openStreetMapSuccess: List<OSMSearchModel>? = null,
    val recentLocations: List<UserInfoModel>? = null
)
