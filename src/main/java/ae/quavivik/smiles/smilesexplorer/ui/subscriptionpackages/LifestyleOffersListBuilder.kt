/*
 * Fills a lazy list with one SubscriptionListItem per lifestyle offer. Every row is built from the
 * same validation response.
 */
package ae.quavivik.smiles.smilesexplorer.ui.subscriptionpackages

import ae.quavivik.smiles.core.models.smilessubscription.LifestyleOffer
import ae.quavivik.smiles.core.models.smilessubscription.validategiftcode.ValidateGiftCodeResponse
import androidx.compose.foundation.lazy.LazyListScope

internal class LifestyleOffersListBuilder(
    private val lifestyleOffers: List<LifestyleOffer>?,
    private val validateGiftCodeResponse: ValidateGiftCodeResponse?
) : (LazyListScope) -> Unit {
    
    override fun invoke(scope: LazyListScope) {
        // A null offer list adds no rows, and an empty list gives zero items.
        if (lifestyleOffers != null) {
            scope.items(lifestyleOffers.size) { index ->
                val it = lifestyleOffers[index]
                SubscriptionListItem(
                    it,
                    isFree = isFree(validateGiftCodeResponse, it),
                    validateGiftCodeResponse?.themeResources?.giftCardDescription
                )
            }
        }
    }
}
