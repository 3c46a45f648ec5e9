/*
 * Fits the payment screen body into a composable (PaddingValues) -> Unit slot, so a layout that
 * supplies padding at composition time can host it. The view model, UI states and sheet controls
 * are fixed at construction and passed unchanged to BodyContent. Only the padding differs from
 * call to call.
 */
package ae.quavivik.smiles.payment.ui.paymentlist

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.payment.ui.ui.PaymentBottomSheetTypes
import ae.quavivik.smiles.payment.ui.uistates.CreditCardsListUIState
import ae.quavivik.smiles.payment.ui.uistates.PaymentScreenUIState
import ae.quavivik.smiles.payment.ui.uistates.PromoCodesUIStates
import ae.quavivik.smiles.payment.viewmodels.PaymentListViewModel
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class PaymentBodyContent(
    private val viewModel: PaymentListViewModel,
    private val lifeStyleOffer: LifestyleOffer?,
    private val screenUiState: PaymentScreenUIState,
    private val promoCodesUIStates: PromoCodesUIStates,
    private val creditCardsListUIState: CreditCardsListUIState,
    private val currentBottomSheetType: MutableState<PaymentBottomSheetTypes>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
) : @Composable (PaddingValues) -> Unit {
    /**
     * Because the fields are vals, every call renders the UI states captured when this instance
     * was built. Showing newer state needs a new instance.
     */
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        BodyContent(
            paddingValues,
            viewModel,
            lifeStyleOffer,
            screenUiState,
            promoCodesUIStates,
            creditCardsListUIState,
            currentBottomSheetType,
            modalBottomSheetState,
            coroutineScope,
        )

    }
}
