package ae.quavivik.smiles.basecompose.uistate

import ae.quavivik.smiles.core.models.home.geocode.GeocodeData

/** The last address OpenStreetMap reverse geocoding gave; null until one arrives. */
data class OSMUiState(
    val response: GeocodeData? = null,
)
