/*
 * Immutable screen state for a subscribe call, holding its response, promo-code flag, loading flag
 * and error text; @Keep shields it from shrinking.
 */
package ae.quavivik.smiles.core.models.home.lifestylesubscribe

import ae.quavivik.smiles.core.models.smilessubscription.subscribe.SubscribeResponse
import androidx.annotation.Keep

@Keep
data class LifeStyleSubscribeUiState(val response: SubscribeResponse? = null, val partnerPromoCode:Boolean = false, val isLoading: Boolean = false, val error: String? = null)
