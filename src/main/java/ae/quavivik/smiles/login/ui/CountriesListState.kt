/*
 * Holds a nullable list of Country items, empty by default, and passes the loading and error flags
 * up to BaseUIState.
 */
package ae.quavivik.smiles.login.ui

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.login.getcountrieslist.Country

data class CountriesListState(
    val data: ArrayList<Country>? = ArrayList(),
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false

):BaseUIState(isLoading, hasError)
