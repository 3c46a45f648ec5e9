/*
 * Hands the day, month and year currently held in the profile state to an optional date-click
 * callback on each no-argument invocation.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.login.model.ProfileData
import androidx.compose.runtime.MutableState

internal class DobFieldClickThree(
    private val profileData: MutableState<ProfileData>,
    private val onDateClick: ((day: Int?, month: Int?, year: Int?) -> Unit)?,
) : Function0<Unit> {
    override fun invoke() {
        // Reads the state fresh on every invocation; nothing happens if no callback was supplied.
        onDateClick?.invoke(
            profileData.value.day.value,
            profileData.value.month.value,
            profileData.value.year.value,
        )
    }
}
