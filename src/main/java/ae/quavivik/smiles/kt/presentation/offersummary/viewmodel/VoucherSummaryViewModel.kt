/*
 * Declares a second Hilt-injected ViewModel with the same shape as DiscountSummaryViewModel. It
 * takes the same nine dependencies and hands them unchanged to OfferSummaryBaseViewModel, adding
 * no members. Its only behaviour is therefore the inherited recommended-offers lookup plus
 * BaseViewModel's.
 */
package ae.quavivik.smiles.kt.presentation.offersummary.viewmodel

import ae.quavivik.smiles.analytics.analyticsmanager.AnalyticsManager
import ae.quavivik.smiles.core.data.sharedusecase.EarnBonusPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetLiveChatUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTravelPartnerUrlUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetUserCbdDetailsUserCase
import ae.quavivik.smiles.core.data.sharedusecase.RegisterEventUseCase
import ae.quavivik.smiles.core.data.sharedusecase.ResourceUseCase
import ae.quavivik.smiles.core.data.sharedusecase.UpdateWishListUseCase
import ae.quavivik.smiles.kt.domain.usecases.getrecommendedoffers.GetRecommendedOffersUsecase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

/**
 * As a distinct class it gets its own ViewModelStore key, and therefore its own instance and
 * lifetime within an owner; the superclass constructor's parameter order must be mirrored here.
 */
@HiltViewModel
class VoucherSummaryViewModel @Inject constructor(
    getRecommendedOffersUseCase: GetRecommendedOffersUsecase,
    resourceUseCase: ResourceUseCase,
    registerEventUseCase: RegisterEventUseCase,
    earnBonusPointsUseCase: EarnBonusPointsUseCase,
    getTravelPartnerUrlUseCase: GetTravelPartnerUrlUseCase,
    liveChatUseCase: GetLiveChatUseCase,
    getUserCbdDetailsUserCase: GetUserCbdDetailsUserCase,
    updateWishListUserCase: UpdateWishListUseCase,
    analyticsManager: AnalyticsManager
) : OfferSummaryBaseViewModel(
    getRecommendedOffersUseCase,
    resourceUseCase,
    registerEventUseCase,
    earnBonusPointsUseCase,
    getTravelPartnerUrlUseCase,
    liveChatUseCase,
    getUserCbdDetailsUserCase,
    updateWishListUserCase,
    analyticsManager
)
