/*
 * Parses typed text into the profile's day field, storing null when the text, such as "3a", is not
 * an integer.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.model.ProfileData
import androidx.compose.runtime.MutableState

private class DayOfBirthChange(val profileData: MutableState<ProfileData>) : (String) -> Unit {
    override fun invoke(content: String) {
        profileData.value.day.value = content.toIntOrNull()
    }

}
