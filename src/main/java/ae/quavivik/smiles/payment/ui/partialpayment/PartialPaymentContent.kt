/*
 * A composable entry point for the partial payment body that takes the view model, the offer, the
 * three UI states and the shared sheet state, and hands them to BodyContent unchanged with no
 * layout or logic of its own.
 */
package ae.quavivik.smiles.payment.ui.partialpayment

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentInfoUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import ae.quavivik.smiles.payment.viewmodels.PartialPaymentViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
fun PartialPaymentContent(
    paddingValues: PaddingValues,
    viewModel: PartialPaymentViewModel,
    lifeStyleOffer: LifestyleOffer,
    screenUiState: PaymentScreenUIState,
    creditCardsListUIState: CreditCardsListUIState,
    paymentInfoUIState: PaymentInfoUIState,
    currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    modalBottomSheetState: ModalBottomSheetState,
) {
    // Arguments are passed by position, so their order must stay aligned with BodyContent's
    // parameter list; the MutableState and the sheet state are passed by reference.
    BodyContent(
        paddingValues,
        viewModel,
        lifeStyleOffer,
        screenUiState,
        creditCardsListUIState,
        paymentInfoUIState,
        currentBottomSheetType,
        modalBottomSheetState
    )
}
