/*
 * Handles a picked city: hides the cities bottom sheet, then opens the map screen for that city.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.models.mamba.getcities.City

class CitySelectedAction(
    private val fragment: NewHomeFragment
) : (City) -> Unit {
    override fun invoke(city: City) {
        fragment.viewModel.showHideLocationCitiesBottomSheet(false)
        fragment.navigateToMapScreen(city)
    }
}
