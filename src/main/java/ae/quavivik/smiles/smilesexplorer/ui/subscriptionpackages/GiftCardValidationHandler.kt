/*
 * Serves as the callback for a gift-code validation result. It takes the first lifestyle offer in
 * the response and either passes it to the supplied membership callback or subscribes to it
 * directly through the view model.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import ae.quavivik.smiles.smilesexplorer.viewmodels.SmileExplorerViewModel

internal class GiftCardValidationHandler(
    private val onGetMembershipSuccess: (LifestyleOffer, ValidateGiftCodeResponse?) -> Unit,
    private val viewModel: SmileExplorerViewModel
) : (ValidateGiftCodeResponse?) -> Unit {
    
    override fun invoke(giftCodeResponse: ValidateGiftCodeResponse?) {
        val lifestyleOffer = giftCodeResponse?.lifestyleOffers?.firstOrNull()
        // A null response, a null offer list or an empty list ends here with no effect, so neither
        // the callback nor the view model is called.
        if (giftCodeResponse == null || lifestyleOffer == null) {
            return
        }
        
        // A free, one-off offer is subscribed to directly; anything else goes to the membership flow
        when {
            // One true condition is enough to take the callback branch; for example, price 0.0, no
            // duration code and no auto-renewal leads to the subscribe branch.
            lifestyleOffer.discountedPrice > 0.0 ||
                    giftCodeResponse.isDurationGiftCode() ||
                    lifestyleOffer.isAutoRenewable -> {
                onGetMembershipSuccess(lifestyleOffer, giftCodeResponse)
            }
            else -> {
                viewModel.subscribeLifeStyleOffer(lifestyleOffer, giftCodeResponse.promoCode?.promoCode)
            }
        }
    }
}
