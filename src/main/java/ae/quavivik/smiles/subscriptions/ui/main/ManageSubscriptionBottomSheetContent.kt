/*
 * Builds a function object that, when invoked, attaches a modal bottom sheet to the hosting
 * activity's root content view and fills it with the manage-subscription content. The constructor
 * captures the sheet state, coroutine scope, offer, UI state and unsubscribe callback. Invoke
 * hands all of them to a new ManageSubscriptionSheetContent, which is then called with the sheet's
 * column scope.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.ThemeResources
import ae.quavivik.smiles.subscriptions.ui.SubscriptionMainScreenUiState
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class ManageSubscriptionBottomSheetContent(
    private val manageSubscriptionModalBottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val offer: LifestyleOffer,
    private val subscriptionUIState: SubscriptionMainScreenUiState,
    private val onUnSubscribe: (offer: LifestyleOffer, themeResources: ThemeResources?) -> Unit
) : (ModalBottomSheetState) -> Unit {

    override fun invoke(sheetState: ModalBottomSheetState) {
        // The context must lead to an activity through findActivity, otherwise there is no root
        // view to attach the sheet to. The sheet shown and controlled is the captured
        // manageSubscriptionModalBottomSheetState.
        addBottomSheetToView(
            modalBottomSheetState = manageSubscriptionModalBottomSheetState,
            // The sheet is attached to the activity's root content view
            viewGroup = context.findActivity().findViewById(android.R.id.content),
            sheetContent = { ManageSubscriptionSheetContent(
                manageSubscriptionModalBottomSheetState = manageSubscriptionModalBottomSheetState,
                coroutineScope = coroutineScope,
                offer = offer,
                subscriptionUIState = subscriptionUIState,
                onUnSubscribe = onUnSubscribe
            )(this) }
        )
    }
}
