/*
 * Immutable screen state for a country list, with loading and error flags.
 */
package ae.quavivik.smiles.mancity.ui.states

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country

/**
 * The list defaults to empty rather than null, and both flags default to false and are forwarded
 * to BaseUIState.
 */
data class CountriesListState(private val data: ArrayList<Country>? = arrayListOf(),
                              override val isLoading: Boolean = false,
                              override val hasError: Boolean = false
) : BaseUIState(isLoading, hasError)
