/*
 * Holds referral screen state; only validFlag is public and mutable.
 */
package ae.quavivik.smiles.mancity.ui.states

data class ReferralsUiState(
    private val loading: Boolean = false,
    var validFlag: Int = 0,
    private var onInvalidReferralCode: String? = null
)
