/*
 * Renders the manage-subscription sheet as a composable by passing the captured sheet state,
 * coroutine scope and offer to ManageSubscriptionSheet. Theme resources are read from the UI
 * state's data. The unsubscribe click is a ManageSubscriptionAction built from the same offer, UI
 * state and callback.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.ui.SubscriptionMainScreenUiState
import ae.quavivik.smiles.subscriptions.ui.main.sheets.ManageSubscriptionSheet

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable

import kotlinx.coroutines.CoroutineScope

/**
 * Called with the sheet's ColumnScope from the bottom sheet content.
 */
class ManageSubscriptionSheetContent(
    private val manageSubscriptionModalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val offer: LifestyleOffer,
    private val subscriptionUIState: SubscriptionMainScreenUiState,
    private val onUnSubscribe: (offer: LifestyleOffer, themeResources: ThemeResources?) -> Unit
) {
    @Composable
    operator fun invoke(columnScope: ColumnScope) {
        // Resources are null whenever subscriptionUIState.data is null. A new
        // ManageSubscriptionAction is built on every composition because it is not remembered.
        ManageSubscriptionSheet(bottomSheetState = manageSubscriptionModalBottomSheetState,
            coroutineScope = coroutineScope,
            offer = offer,
            resources = subscriptionUIState.data?.themeResources,
            onUnsubscribeClick = ManageSubscriptionAction(
                onUnSubscribe = onUnSubscribe,
                offer = offer,
                subscriptionUIState = subscriptionUIState
            ),
        )
    }
}
