/*
 * Adds the use cases for sections, offers, orders, stories and occasion themes to the chain
 * BaseUseCasesProvider, BaseLocationUseCasesProvider, BaseMambaRegistrationUseCasesProvider and
 * then this class. Each level receives a built instance of the level below and forwards that
 * instance's properties upward, so the DI graph must build every lower level first. This class is
 * not open, so the chain ends here.
 */
package ae.quavivik.smiles.base.usecaseprovider

import javax.inject.Inject
import ae.quavivik.smiles.analytics.di.SectionsAnalytics
import ae.quavivik.smiles.core.data.sharedusecase.DealsForYouUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetCollectionsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetCuisinesListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetHomeAdsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetOffersCategoryListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetOffersFiltersUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetOrderConfirmStatusUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetOrderRatingUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetRewardPointsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetSectionsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetStoriesUseCase
import ae.quavivik.smiles.core.data.sharedusecase.GetTopBrandsListUseCase
import ae.quavivik.smiles.core.data.sharedusecase.OccasionThemeCategoryUseCase
import ae.quavivik.smiles.core.data.sharedusecase.OccasionThemeDetailsUseCase
import ae.quavivik.smiles.core.data.sharedusecase.SubmitOrderRatingUseCase

/**
 * Takes sixteen new dependencies: fifteen use cases plus sectionsAnalytics. Two property names
 * differ from their types: getHomeAds holds a GetHomeAdsUseCase, and getCollectionsListUseCase
 * holds a GetCollectionsUseCase. Callers must use the property names. The parent only needs the
 * lower provider and its registration use case, because the parent pulls everything else from that
 * same provider.
 */
class BaseSectionsUseCasesProvider @Inject constructor(baseMambaRegistrationUseCasesProvider: BaseMambaRegistrationUseCasesProvider,
    val getOffersFiltersUseCase: GetOffersFiltersUseCase,
    val getOrderConfirmStatusUseCase: GetOrderConfirmStatusUseCase,
    val submitOrderRatingUseCase: SubmitOrderRatingUseCase,
    val getOrderRatingUseCase: GetOrderRatingUseCase,
    val getHomeAds: GetHomeAdsUseCase,
    val getSectionsUseCase: GetSectionsUseCase,
    val dealsForYouUseCase: DealsForYouUseCase,
    val getRewardPointsUseCase:
    GetRewardPointsUseCase,
    val getCuisinesListUseCase: GetCuisinesListUseCase,
    val getTopBrandsListUseCase: GetTopBrandsListUseCase,
    val getCollectionsListUseCase: GetCollectionsUseCase,
    val getStoriesUseCase: GetStoriesUseCase,
    val getOffersCategoryListUseCase: GetOffersCategoryListUseCase,
    val sectionsAnalytics: SectionsAnalytics,
    val occasionThemeCategoryUseCase: OccasionThemeCategoryUseCase,
    val occasionThemeDetailsUseCase: OccasionThemeDetailsUseCase) : BaseMambaRegistrationUseCasesProvider(
    baseMambaRegistrationUseCasesProvider,baseMambaRegistrationUseCasesProvider.mambaRegistrationUseCase)
