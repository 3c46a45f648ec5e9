/*
 * Opens the gift card sheet by passing the held sheet state and the activity's content view group
 * to addBottomSheetToView. Its content lambda builds a GiftCardSheetContent from the same state,
 * scope, validation state and view model, and then invokes it with the lambda's column scope. A
 * fresh GiftCardSheetContent is built whenever that lambda runs.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.models.giftcard.GiftCardValidateUIState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.utils.findActivity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope

internal class GiftCardSheetOpener(
    private val bottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val giftCardValidateUIState: State<GiftCardValidateUIState>,
    private val viewModel: SmileSubscriptionViewModel,
) : (ModalBottomSheetState) -> Unit {
    override fun invoke(it: ModalBottomSheetState) {
        addBottomSheetToView(
            this.bottomSheetState,
            (context.findActivity().findViewById<View>(android.R.id.content) as ViewGroup)
        ) {
            GiftCardSheetContent(
                bottomSheetState = bottomSheetState,
                coroutineScope = coroutineScope,
                giftCardValidateUIState = giftCardValidateUIState,
                viewModel = viewModel
            ).invoke(this)
        }
    }
}
