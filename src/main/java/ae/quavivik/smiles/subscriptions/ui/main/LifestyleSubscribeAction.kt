/*
 * Decides what happens when the user subscribes to a lifestyle offer: either subscribe straight
 * through the view model with action type 1, or hide the modal sheet and pass the offer to the
 * payment-list callback under "new_payment". The gift code validation in the screen state is
 * checked first. Without one, the offer's free-BOGO and auto-renew flags decide the path. The
 * sheet hide is launched on the given scope and is not awaited, so the payment callback runs right
 * away. When the callback is null, the payment paths only hide the sheet.
 */
package ae.quavivik.smiles.subscriptions.ui.main

import ae.quavivik.smiles.analytics.adjust.AdjustHelper
import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.subscriptions.ui.PackageDetailScreenUiState
import ae.quavivik.smiles.subscriptions.vm.SmileSubscriptionViewModel

import android.os.Bundle

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class LifestyleSubscribeAction(
    private val packageDetailState: PackageDetailScreenUiState,
    private val viewModel: SmileSubscriptionViewModel,
    private val coroutineScope: CoroutineScope,
    private val openPaymentListActivity: ((
        String,
        subscription: LifestyleOffer?,
        giftCode: ValidateGiftCodeResponse?
    ) -> Unit)?,
    private val modalBottomSheetState: ModalBottomSheetState,
) : ((LifestyleOffer) -> Unit) {

    override fun invoke(lifestyleOffer: LifestyleOffer) {
        // A free, one-time gift code subscribes directly; anything else goes through payment.
        packageDetailState.validateGiftCodeResponse?.let { validateGiftCodeResponse ->
            if (lifestyleOffer.discountedPrice > 0.0 || validateGiftCodeResponse.isDurationGiftCode()
                || lifestyleOffer.isAutoRenewable == true
            ) {
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                openPaymentListActivity?.invoke(
                    "new_payment",
                    lifestyleOffer,
                    packageDetailState.validateGiftCodeResponse
                )
            } else {
                viewModel.lifeStyleSubscribe(lifestyleOffer = lifestyleOffer, actionType = 1)
            }
            // Returning here stops the BOGO and paid paths below from also running when a gift
            // code has been validated.
            return
        }
        // A null flag counts as not free, so such offers take the paid path.
        if (lifestyleOffer.isFreeBogoOffer == true) {
            viewModel.logEvent(
                "life_style_subscribe",
                Bundle()
            )
            // A free BOGO that auto-renews still goes to payment, with no gift code. Otherwise it
            // subscribes directly.
            if (lifestyleOffer.isAutoRenewable == true) {
                coroutineScope.launch {
                    modalBottomSheetState.hide()
                }
                openPaymentListActivity?.invoke(
                    "new_payment",
                    lifestyleOffer,
                    null
                )
            } else {
                viewModel.lifeStyleSubscribe(lifestyleOffer = lifestyleOffer, actionType = 1)
            }
        } else {
            // Paid offers always go to payment with a null gift code, after an Adjust event is
            // tracked.
            coroutineScope.launch {
                modalBottomSheetState.hide()
            }
            AdjustHelper.trackEvent("YOUR_ADJUST_EVENT_TOKEN")
            openPaymentListActivity?.invoke(
                "new_payment",
                lifestyleOffer,
                null
            )
        }
    }
}
