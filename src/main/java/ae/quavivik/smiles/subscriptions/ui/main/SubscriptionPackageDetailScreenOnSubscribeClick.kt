/*
 * Shows a subscription sheet over the hosting activity when the package detail screen's subscribe
 * action fires. The class is itself a function of ModalBottomSheetState, so it can be passed
 * wherever such a click callback is expected. Construction captures the sheet state, coroutine
 * scope, screen state, view model and payment-list callback. invoke then uses them to build the
 * sheet and its continue action.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.basecompose.component.addBottomSheetToView
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.ui.main.sheets.SubscriptionSheet
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel
import ae.quavivik.smiles.utils.findActivity

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope

class SubscriptionPackageDetailScreenOnSubscribeClick(
    private val modalBottomSheetState: ModalBottomSheetState,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val packageDetailState: PackageDetailScreenUiState,
    private val viewModel: SmileSubscriptionViewModel,
    private val openPaymentListActivity: ((
        tabIndex: String,
        selectedOffer: LifestyleOffer?,
        giftResponse: ValidateGiftCodeResponse?,
    ) -> Unit)?,
) : (ModalBottomSheetState) -> Unit {
    override fun invoke(sheetState: ModalBottomSheetState) {
        // android.R.id.content is the activity's root content container, so the sheet is attached
        // on top of the whole screen; the cast to ViewGroup depends on that container being a
        // ViewGroup.
        context.findActivity().findViewById<View>(android.R.id.content).let {
            addBottomSheetToView(
                modalBottomSheetState,
                it as ViewGroup
            ) {
                // The sheet and its LifestyleSubscribeAction get the same modalBottomSheetState
                // and coroutineScope, so the continue action works on the very sheet being
                // displayed; offer and theme come from the screen state captured at construction.
                SubscriptionSheet(
                    bottomSheetState = modalBottomSheetState,
                    themeResources = packageDetailState.themeResources,
                    lifeStyleOffer = packageDetailState.selectedOffer,
                    coroutineScope = coroutineScope,
                    onContinue = LifestyleSubscribeAction(
                        viewModel = viewModel,
                        openPaymentListActivity = openPaymentListActivity,
                        coroutineScope = coroutineScope,
                        modalBottomSheetState = modalBottomSheetState,
                        packageDetailState = packageDetailState
                    )
                )
            }
        }
    }
}
