/*
 * Callback contract that reports the city picked in a bottom sheet, where the city may be null.
 */
package ae.quavivik.smiles.kt.interfaces

import ae.quavivik.smiles.core.models.mamba.getcities.City

interface CitiesBottomSheetListener {
    fun onCitySelected(selectedCity: City?)
}
