/*
 * Wraps a City-taking lambda as a Function1, forwarding each selected city unchanged.
 */
package ae.quavivik.smiles.addressbook.ui

import ae.quavivik.smiles.core.models.mamba.getcities.City

internal class CitySelectedCallback(private val onCitySelected: (City) -> Unit) : Function1<City, Unit> {
    override fun invoke(city: City) = onCitySelected.invoke(city)
}
