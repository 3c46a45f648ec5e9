/*
 * Holds one snapshot of the promo code screen: the code list, the entered code and its discount
 * values, validation results or ApiError, and loading, success and error flags, with isLoading and
 * hasError handed to BaseUIState.
 */
package ae.quavivik.smiles.payment.ui.uistates

import ae.quavivik.smiles.basecompose.uistate.BaseUIState
import ae.quavivik.smiles.core.models.payment.getallpromocodelist.PromoCodeDetailsList
import ae.quavivik.smiles.core.models.payment.validatepromocode.ValidatePromoCodeResponse
import ae.quavivik.smiles.core.models.smilessubscription.validatepromoandgift.ValidatePromoAndGiftResponse
import ae.quavivik.smiles.network.ApiError

/**
 * The var properties can be changed on an existing instance without copy(). The two private
 * properties can't be read from outside, yet they still count in equals, hashCode and copy.
 */
data class PromoCodesUIStates(
    val promoCodesList: ArrayList<PromoCodeDetailsList>? = null,
    var validatePromoCodeResponse: ValidatePromoCodeResponse? = null,
    private val validateGiftAndPromoCodeResponse: ValidatePromoAndGiftResponse? = null,
    override val onError: Throwable? = null,
    var promoCode: String? = null,
    var freePromoCode: Boolean = false,
    private var showPromoCodeBottomSheet: Boolean = false,
    var percentage: Double = 0.0,
    var cashOff: Double = 0.0,
    val validatePromoCodeError: ApiError? = null,
    val isPromoCodeError: Boolean = false,
    val isPromoCodeLoading: Boolean = false,
    val isPromoCodeSuccess: Boolean = false,
    val isError: Boolean = false,
    override val isLoading: Boolean = false,
    override val hasError: Boolean = false,
) : BaseUIState(isLoading, hasError)
