/*
 * Parses typed year text into an integer and writes it into the year holder of the current
 * profile.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.model.ProfileData
import androidx.compose.runtime.MutableState

internal class DobYearChanged(
    private val profileData: MutableState<ProfileData>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // "1990" stores 1990; text such as "19a0", or digits beyond the Int range, stores null.
        profileData.value.year.value = text.toIntOrNull()
    }
}
