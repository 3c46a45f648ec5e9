/*
 * Supplies the composable body of the gift card bottom sheet. Each composition reads the current
 * gift card validation state and passes it to GiftCardNumberBottomSheet, along with the sheet
 * state and coroutine scope. Submitting a code goes through GiftCardValidateAction, and clearing
 * an error goes through ClearGiftErrorAction, both bound to the same view model.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.ui.giftcard.GiftCardNumberBottomSheet
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class GiftCardSheetContent(
    private val bottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val giftCardValidateUIState: State<GiftCardValidateUIState>,
    private val viewModel: SmileSubscriptionViewModel,
) {
    @Composable
    operator fun invoke(addBottomSheetToView: ColumnScope) {
        GiftCardNumberBottomSheet(
            giftCardValidateUIState = giftCardValidateUIState.value,
            bottomSheetState = bottomSheetState,
            coroutineScope = coroutineScope,
            applyGiftCard = GiftCardValidateAction(viewModel),
            clearError = ClearGiftErrorAction(viewModel)
        )
    }
}
