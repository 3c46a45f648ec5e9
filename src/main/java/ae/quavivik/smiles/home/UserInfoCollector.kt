/*
 * Turns each emitted user info model into a city lookup by passing its coordinates, the stored app
 * language and the model itself to the fragment.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.base.UserInfoModel
import kotlinx.coroutines.flow.FlowCollector

class UserInfoCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<UserInfoModel> {

    override suspend fun emit(value: UserInfoModel) {
        // Falls back to "en" when no language is stored.
        val appLanguage = SharedPreferencesManager.getInstance().appLanguage ?: "en"
        fragment.getLocationWithCity(
            value.getLatitudeDouble(),
            value.getLongitudeDouble(),
            appLanguage,
            value
        )
    }
}
