/*
 * Flags for what the payment screen shows: the promo code view, card selection sheets,
 * confirmation and failure popups, a loading dialog, errors and an internet warning.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState

/**
 * Unlike the other states, this one calls BaseUIState() with no arguments and overrides isLoading,
 * hasError and onError itself; showApplyPromoCodeView starts true and is var, every other flag
 * starts false, and both Throwable fields start null.
 */
data class PaymentScreenUIState(
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
    override val onError: Throwable? = null,
    var showApplyPromoCodeView: Boolean = true,
    val showCreditCardsSelectionBottomSheet: Boolean = false,
    val showCreditCardsConfirmationPopup: Boolean = false,
    val showPointsConfirmationPopup: Boolean = false,
    val showAuthorizeCardConfirmationPopup: Boolean = false,
    val showAuthorizeCardFailurePopup: Boolean = false,
    val showLoadingDialog: Boolean = false,
    val showGeneralErrorPopup: Boolean = false,
    val generalErrorData: Throwable? = null,
    val showExpLifeStyleSuccessPopup: Boolean = false,
    val isAuthorizingCard: Boolean = false,
    val isError: Boolean = false,
    val showError: Boolean = false,
    val shouldShowCreditCardsSection: Boolean = false,
    val showCreditCardsSelectionSheet: Boolean = false,
    val isInternetWarningVisible: Boolean = false,
) : BaseUIState()
