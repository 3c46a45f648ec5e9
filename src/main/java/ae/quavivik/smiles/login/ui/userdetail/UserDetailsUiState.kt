/*
 * State for the user detail screen: a loading flag, plus an optional error dialog, referral-code
 * message and mega promo outcome.
 */
package ae.quavivik.smiles.login.ui.userdetail

import ae.quavivik.smiles.core.models.base.ErrorDialog

data class UserDetailsUiState(
    val loading: Boolean = false,
    val errorDialog: ErrorDialog? = null,
    var onInvalidReferralCode:String?=null,
    val onGetMegaPromoFailure :OnMegaPromoFailure?=null,
    val onGetMegaPromoSuccess: OnMegaPromoSuccess? = null
)
