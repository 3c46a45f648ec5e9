/*
 * Holds the birthday gift section's state: an optional error, a visibility flag and the fetched
 * response.
 */
package ae.quavivik.smiles.home.birthdaygift

import ae.quavivik.smiles.core.models.home.fetchbirthdaygift.BirthdayGiftResponse

data class BirthdayGiftUiState(
    val error: String? = null,
    val isShowBirthDaySection: Boolean = false,
    val response: BirthdayGiftResponse? = null,
)
