/*
 * Invoking with no arguments forwards the profile's current day, month and year to the optional
 * date-click callback.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.model.ProfileData
import androidx.compose.runtime.MutableState

internal class DobFieldClickTwo(
    private val profileData: MutableState<ProfileData>,
    private val onDateClick: ((day: Int?, month: Int?, year: Int?) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        // Each call reads the holders anew, so the latest entered date is passed; a null callback
        // skips the call.
        onDateClick?.invoke(
            profileData.value.day.value,
            profileData.value.month.value,
            profileData.value.year.value,
        )
    }
}
