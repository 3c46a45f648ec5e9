/*
 * Declares a ViewModel for discount offer details that adds nothing of its own. It takes the same
 * ten dependencies that Hilt injects into OfferDetailsViewModel and passes them up unchanged, so
 * it inherits createPayment and the personalization event helper.
 */
package ae.quavivik.smiles.kt.presentation.offerdetails.viewmodels

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.CreatePaymentUseCase
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.PaymentInfoUseCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Constructor parameters are plain parameters, not properties. They must be forwarded in the exact
 * order OfferDetailsViewModel declares them, from payment info first to analytics last, so adding
 * a dependency to the parent means adding it here too.
 */
@HiltViewModel
class DiscountDetailsViewModel @Inject constructor(
    paymentInfoUseCase: PaymentInfoUseCase,
    createPaymentUseCase: CreatePaymentUseCase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : OfferDetailsViewModel(
    paymentInfoUseCase,
    createPaymentUseCase,
    resourceUseCase, registerEventUseCase, earnBonusPointsUseCase, getTravelPartnerUrlUseCase, liveChatUseCase, getUserCbdDetailsUserCase, updateWishListUserCase, analyticsManager
)
