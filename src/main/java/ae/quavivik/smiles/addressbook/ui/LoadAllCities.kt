/*
 * No-argument callback that asks the held CitiesViewModel for all cities through getAllCities.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.ui.addressbook.CitiesViewModel

internal class LoadAllCities(private val citiesViewModel: CitiesViewModel) : Function0<Unit> {
    override fun invoke() {
        citiesViewModel.getAllCities()
    }
}
