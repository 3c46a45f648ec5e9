/*
 * Parses typed month text into an integer and writes it into the month holder of the current
 * profile.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.model.ProfileData
import androidx.compose.runtime.MutableState

internal class DobMonthChanged(
    private val profileData: MutableState<ProfileData>,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        // "07" stores 7; empty or non-numeric text such as "ab" stores null.
        profileData.value.month.value = text.toIntOrNull()
    }
}
