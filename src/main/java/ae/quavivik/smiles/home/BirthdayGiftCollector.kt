/*
 * Reacts to birthday gift states: when the response asks for the popup, it records the popup as
 * shown and shows the dialog, and outside the birthday week it clears that flag.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.home.birthdaygift.BirthdayGiftUiState
import kotlinx.coroutines.flow.FlowCollector

class BirthdayGiftCollector(
    private val fragment: NewHomeFragment
) : FlowCollector<BirthdayGiftUiState> {

    override suspend fun emit(value: BirthdayGiftUiState) {
        // A state without a response changes nothing.
        value.response?.let {
            if (it.displayBirthdayPopup) {
                SharedPreferencesManager.getInstance().setDailyScratchCardType(4)
                SharedPreferencesManager.getInstance().setBirthDayPopupShown(true)
                fragment.showHappyBirthdayDialog(it)
            } else if (!it.isBirthdayWeek) {
                SharedPreferencesManager.getInstance().setBirthDayPopupShown(false)
            }
        }
    }
}
