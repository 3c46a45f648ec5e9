/*
 * Each call creates a new Compose state holding a Country whose iddCode is "971", with every other
 * field left at its constructor default.
 */
package ae.quavivik.smiles.mancity.ui.preenroll

import ae.quavivik.smiles.core.models.login.getcountrieslist.Country

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SelectedCountryStateFactory : (() -> MutableState<Country>) {
    override fun invoke(): MutableState<Country> = mutableStateOf(Country(iddCode = "971"))
}
