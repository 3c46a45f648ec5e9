/*
 * Builds the home screen's front-layer list by adding lazy-column items to a LazyListScope. A
 * fixed header item always comes first; then each section in homeUIState.data is matched by
 * identifier to a content builder, in the order the data lists them. All UI state, callbacks and
 * the view model are captured at construction, so an instance renders whatever values it was
 * given. Some branches also log analytics or wire click handlers that call back into
 * NewHomeViewModel.
 */
package ae.quavivik.smiles.home

import ae.quavivik.smiles.basecompose.uistate.ScreenBaseUIState
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.home.emailverification.EmailLinkVerificationUIState
import ae.quavivik.smiles.home.homecategories.HomeCategoriesListState
import ae.quavivik.smiles.home.viewmodel.NewHomeViewModel
import ae.quavivik.smiles.ui.collections.CollectionsUIState
import ae.quavivik.smiles.ui.foodorder.TodaysTopOffersUiState
import ae.quavivik.smiles.ui.offers.OffersSection
import ae.quavivik.smiles.ui.offers.OffersSectionUIState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionBannerUIState
import ae.quavivik.smiles.ui.smilesubscription.SubscriptionUiState
import ae.quavivik.smiles.ui.stories.StoriesListUIState
import ae.quavivik.smiles.ui.stories.StoriesSection
import ae.quavivik.smiles.ui.topbrands.TopBrandsListState
import ae.quavivik.smiles.utils.findActivity

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlinx.coroutines.CoroutineScope

/**
 * Implements (LazyListScope) -> Unit so an instance can be passed wherever a lazy list content
 * lambda is expected. Every value except storiesUiState is fixed when the object is built;
 * storiesUiState is read through State each time invoke runs.
 */
class FrontLayerLazyColumnContent(
    private val homeUIState: ScreenBaseUIState,
    private val emailLinkUIState: EmailLinkVerificationUIState,
    private val sheetType: MutableState<HomeBottomSheetType>,
    private val modalBottomSheetState: ModalBottomSheetState,
    private val coroutineScope: CoroutineScope,
    private val itemCategoriesUiState: HomeCategoriesListState,
    private val context: Context,
    private val viewModel: NewHomeViewModel,
    private val snackbarHostState: SnackbarHostState,
    private val bannerUIState: SubscriptionBannerUIState,
    private val storiesUiState: State<StoriesListUIState>,
    private val todayTopOffersUiState: TodaysTopOffersUiState,
    private val showPermissionSheet: () -> Unit,
    private val offersState: OffersSectionUIState,
    private val collectionUiState: CollectionsUIState,
    private val topBrandsState: TopBrandsListState,
    private val smileSubscriptionUiState: SubscriptionUiState,
) : (LazyListScope) -> Unit {
    /**
     * Emits one item per matching section. If data is null, only the header is added. A section
     * repeated in the data produces a repeated item.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // The header is added before any section, regardless of what the section data contains.
        lazyColumn.item(
            content = frontLayerHeaderContent(
                emailLinkUIState,
                sheetType,
                modalBottomSheetState,
                coroutineScope,
                itemCategoriesUiState,
                context,
                viewModel,
                snackbarHostState,
            ),
        )
        // The identifier checks are separate ifs, but a section can match at most one because the
        // compared strings differ. Matching ignores case, so "top_banners" selects the same branch
        // as "TOP_BANNERS".
        homeUIState.data?.forEach { sectionDetails ->
            if (sectionDetails.sectionIdentifier.equals("THEME_SECTION", true)) {
                lazyColumn.item(
                    content = themeSectionContent(
                        sectionDetails,
                        viewModel,
                        context = context,
                    ),
                )
            }

            if (sectionDetails.sectionIdentifier.equals("TOP_BANNERS", true)) {
                lazyColumn.item(
                    content = topBannersContent(
                        todayTopOffersUiState,
                        viewModel,
                        sectionDetails,
                        context,
                    ),
                )
            }

            // This section is dropped when there are no banner ads. When there are several ads,
            // only the first is shown.
            if (sectionDetails.sectionIdentifier.equals("SUBSCRIPTION_BANNERS_V2", true)) {
                if (!bannerUIState.ads.isNullOrEmpty()) {
                    bannerUIState.ads?.get(0)?.let { adModel ->
                        lazyColumn.item(
                            content = subscriptionBannerV2Content(
                                sectionDetails,
                                adModel,
                                context,
                            ),
                        )
                    }
                }
            }

            if (sectionDetails.sectionIdentifier.equals("ITEM_CATEGORIES", true)) {
                lazyColumn.item(
                    content = itemCategoriesContent(
                        viewModel,
                        sectionDetails,
                        context,
                        coroutineScope,
                        itemCategoriesUiState,
                        modalBottomSheetState,
                        sheetType,
                    ) {
                        // Wraps the permission-sheet callback so the category content can request
                        // the permission sheet without holding the callback itself.
                        showPermissionSheet.invoke()
                    },
                )
            }

            if (sectionDetails.sectionIdentifier.equals("GAMIFICATION_BANNER", true)) {
                lazyColumn.item(
                    content = gamificationBannerContent(
                        homeUIState,
                    ),
                )
                // The event is logged while the list is being built, not on user interaction. It
                // fires on every invoke call in which this section is present and eventName is
                // non-null.
                sectionDetails.eventName?.let {
                    viewModel.logSectionEvent(
                        eventName = it,
                        personalizationSource = viewModel.personalizationSource,
                    )
                }
            }

            if (sectionDetails.sectionIdentifier.equals("STORIES", true)) {
                // Skips the whole section unless at least one story has details. For example,
                // three stories that each have empty storyDetails add no item.
                if (storiesUiState.value.stories.any { it.storyDetails.size > 0 }) {
                    lazyColumn.item {
                        StoriesSection(
                            storiesListUIState = storiesUiState.value,
                            onItemClick = storiesSectionOnClick(viewModel, sectionDetails),
                        )
                    }
                }
            }

            // Deal listing: each offer click first logs the section event, then opens the offer
            // through the view model.
            if (sectionDetails.sectionIdentifier.equals("DOD_LISTING", true)) {
                lazyColumn.item {
                    OffersSection(
                        showViewAll = true,
                        offersSectionUIState = offersState,
                        offersList = viewModel._offersList,
                        onItemClick = { offerModel ->
                            viewModel.logSectionEvent(
                                eventName = sectionDetails.eventName,
                                offerId = offerModel.offerId.takeIf { it.isNullOrEmpty().not() },
                                personalizationSource = viewModel.personalizationSource,
                            )
                            viewModel.onOfferOrRestaurantClick(
                                context,
                                offerModel,
                                "DFY",
                                -1,
                                personalizationSource = viewModel.personalizationSource,
                            )
                        },
                        onWishListClick = { offerModel ->
                            when (viewModel.isGuestUser()) {
                                // Guests cannot wishlist offers, so they are shown the shared
                                // guest-login sheet instead.
                                true -> {
                                    val activity = context.findActivity()
                                    val deepLinkInitializerInterface =
                                        DeepLinkInitializer.instance.deepLinkInitializerInterface
                                    // The sheet object comes from the deep-link initializer
                                    // singleton and is cast to a fragment so it can be shown with
                                    // the activity's fragment manager.
                                    val guestLoginBottomSheet =
                                        deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment
                                    // Showing a fragment that is already added, or showing one on
                                    // a finishing or destroyed activity, is not allowed. This
                                    // guard skips the show call in those cases, so repeated taps
                                    // do not stack sheets.
                                    if (!guestLoginBottomSheet.isAdded &&
                                        !activity.isDestroyed && !activity.isFinishing
                                    ) {
                                        guestLoginBottomSheet.show(
                                            activity.supportFragmentManager,
                                            guestLoginBottomSheet.javaClass.simpleName,
                                        )
                                    }
                                }

                                else -> {
                                    // Passes the inverse of the current flag, so an offer that is
                                    // wishlisted is removed and one that is not is added.
                                    viewModel.updateWishListState(
                                        !offerModel.isWishlisted,
                                        offerModel,
                                    )
                                }
                            }
                        },
                        onViewAllClick = {
                            viewModel.registerDODViewAllPersonalizationEvent()
                            viewModel.openCategoriesActivity(
                                context,
                                it,
                            )
                        },
                        isGuestMode = viewModel.isGuestUser(),
                    )
                }
            }

            // Top collections: the item is drawn from collectionUiState, and the section details
            // are handed along with it.
            if (sectionDetails.sectionIdentifier.equals("TOP_COLLECTIONS", true)) {
                lazyColumn.item(
                    content = topCollectionsContent(
                        collectionUiState,
                        viewModel,
                        sectionDetails,
                        context,
                    ),
                )
            }

            // Top brands: the item is built from topBrandsState together with this section's
            // details.
            if (sectionDetails.sectionIdentifier.equals("TOP_BRANDS", true)) {
                lazyColumn.item(
                    content = topBrandsContent(
                        viewModel,
                        topBrandsState,
                        sectionDetails,
                        context,
                    ),
                )
            }
            // This is the older subscription banner section, separate from the V2 branch. It is
            // added without checking for ads and renders from smileSubscriptionUiState.
            if (sectionDetails.sectionIdentifier.equals("SUBSCRIPTION_BANNERS", true)) {
                lazyColumn.item(
                    content = subscriptionBannersContent(
                        smileSubscriptionUiState,
                        viewModel,
                        sectionDetails,
                        context,
                    ),
                )
            }
        }
    }
}
