/*
 * Renders a configurable offers screen: the view model's screenUiState supplies an ordered list of
 * section descriptors, and each descriptor whose sectionIdentifier matches one of the known names
 * (compared ignoring case) adds one section to a single LazyColumn. Most sections collect their
 * own state flow from the same view model. Every click first reports an analytics event through
 * logSectionEvent, tagged with the descriptor's eventName, and then usually navigates through
 * openDeeplink, onClickAd or onOfferOrRestaurantClick. Filter and sort actions are passed up to
 * the caller through the two callbacks.
 */
package ae.quavivik.smiles.billpaymentandoffers.offers

import ae.quavivik.smiles.billpaymentandoffers.BillPaymentAndOffersViewModel
import ae.quavivik.smiles.core.deeplink.DeepLinkInitializer
import ae.quavivik.smiles.ui.collections.CollectionSection
import ae.quavivik.smiles.ui.foodorder.TodayTopOffersSection
import ae.quavivik.smiles.ui.offers.offersSectionWithFilters
import ae.quavivik.smiles.ui.smilesubscription.SmilesSubscriptionSection
import ae.quavivik.smiles.ui.stories.StoriesSection
import ae.quavivik.smiles.ui.topbrands.TopBrandsListSection
import ae.quavivik.smiles.utils.findActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The view model supplies all data and handles all clicks. onFilterClick and onFilterSortClick are
 * forwarded unchanged to the offer listing's filter controls.
 */
@Composable
fun EtisalatOffersScreen(
    viewModel: BillPaymentAndOffersViewModel,
    onFilterClick: () -> Unit,
    onFilterSortClick: () -> Unit,
) {
    // Each state here is collected at screen level, so a new emission recomposes the whole screen
    // and rebuilds the list of sections.
    val screenUiState = viewModel.screenUiState.collectAsStateWithLifecycle().value
    val offersSectionUIState = viewModel.offersSectionUIState.collectAsStateWithLifecycle().value
    // The paging items are collected once, so OFFER_LISTING and DOD_LISTING sections share the
    // same pager and the same loaded pages.
    val offersPagingItems = viewModel.offersListPage.collectAsLazyPagingItems()
    // The context is captured during composition and used at click time to look up the hosting
    // activity for navigation and for the guest bottom sheet.
    val context = LocalContext.current

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        LazyColumn {
            // When data is null, the list stays empty. Sections appear in the order the
            // descriptors arrive. A descriptor repeated in the list adds its section again, and an
            // unknown identifier adds nothing.
            screenUiState.data?.let { sections ->
                sections.forEach { details ->
                    if (details.sectionIdentifier.equals(
                            "TOP_BANNERS",
                            ignoreCase = true,
                        )
                    ) {
                        // This state is collected inside the item, so it is only collected while
                        // the item is composed, and its updates recompose only this item.
                        item {
                            val todaysTopOffersUiState by viewModel.todaysTopOffersUiState.collectAsStateWithLifecycle()
                            // An adId of 0 is reported as no offer id. For example, adId 42 is
                            // logged as "42", and adId 0 as null.
                            TodayTopOffersSection(todaysTopOffersUiState = todaysTopOffersUiState) { adModel ->
                                viewModel.logSectionEvent(
                                    eventName = details.eventName,
                                    offerId = if (adModel.adId == 0) null else adModel.adId.toString(),
                                    urlScheme = adModel.externalWebUrl,
                                    personalizationSource = viewModel.personalizationSource,
                                )
                                // The section event above is logged on every tap. banner_click is
                                // logged and the ad is opened only when the ad has an external web
                                // URL.
                                adModel.externalWebUrl?.let {
                                    viewModel.logEvent("banner_click")
                                    viewModel.onClickAd(adModel, context.findActivity())
                                }
                            }
                        }
                    }
                    if (details.sectionIdentifier.equals(
                            "STORIES",
                            ignoreCase = true,
                        )
                    ) {
                        item {
                            val storiesState by viewModel.storiesState.collectAsStateWithLifecycle()
                            // Story taps are only logged here: no navigation is started from this
                            // callback.
                            StoriesSection(
                                storiesListUIState = storiesState,
                                onItemClick = { storyId ->
                                    viewModel.logSectionEvent(
                                        eventName = details.eventName,
                                        offerId = storyId,
                                        personalizationSource = viewModel.personalizationSource,
                                    )
                                    viewModel.logEvent("story_click")
                                }
                            )
                        }
                    }

                    if (details.sectionIdentifier.equals(
                            "TOP_COLLECTIONS",
                            ignoreCase = true,
                        )
                    ) {
                        item {
                            val collectionsUiState by viewModel.collectionsUiState.collectAsStateWithLifecycle()
                            // A null or empty subBannerId is logged as a null offer id. The
                            // deeplink is opened in every case, even when nothing is logged for
                            // the banner.
                            CollectionSection(collectionsUiState) { redirectionUrl, subBannerId ->
                                viewModel.logSectionEvent(
                                    eventName = details.eventName,
                                    offerId = if (subBannerId.isNullOrEmpty()) null else subBannerId,
                                    urlScheme = redirectionUrl,
                                    personalizationSource = viewModel.personalizationSource,
                                )
                                viewModel.openDeeplink(
                                    redirectionUrl,
                                    context.findActivity(),
                                    viewModel.personalizationSource
                                )
                            }
                        }
                    }
                    if (details.sectionIdentifier.equals(
                            "TOP_BRANDS",
                            ignoreCase = true,
                        )
                    ) {
                        item {
                            // The same flow is read three times in this item. The third read sets
                            // numberOfGridRows on the current state value before
                            // TopBrandsListSection receives it.
                            val topBrandsUIState = viewModel.topBrandsUIState.collectAsStateWithLifecycle().value
                            val size = viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.topBrands.size
                            viewModel.topBrandsUIState.collectAsStateWithLifecycle().value.apply {
                                // Four or fewer brands give one grid row, and anything larger
                                // gives two. For example, 0 or 3 brands give 1 row, and 5 brands
                                // give 2.
                                numberOfGridRows = when {
                                    size <= 4 -> 1
                                    else -> 2
                                }
                            }
                            // A card tap logs two section events: one with the descriptor's
                            // eventName and one with the eventName from the brands state. Neither
                            // call passes personalizationSource. The empty trailing lambda fills
                            // the section's last parameter with a no-op.
                            TopBrandsListSection(
                                state = topBrandsUIState,
                                onCardClick = {
                                    viewModel.logSectionEvent(
                                        eventName = details.eventName,
                                        offerId = it.id,
                                        urlScheme = it.redirectionUrl,
                                    )
                                    viewModel.logSectionEvent(
                                        eventName = topBrandsUIState.eventName,
                                        offerId = it.id,
                                        urlScheme = it.redirectionUrl,
                                    )
                                    viewModel.logEvent("top_brands_click")
                                    viewModel.openDeeplink(
                                        it.redirectionUrl,
                                        context.findActivity(),
                                        viewModel.personalizationSource
                                    )
                                }) {
                            }
                        }
                    }
                    // Both listing identifiers render the same paged offer list. Only the
                    // DOD_LISTING variant is marked as deals-for-you and tags its clicks with a
                    // recommend source.
                    if (details.sectionIdentifier.equals(
                            "OFFER_LISTING",
                            ignoreCase = true,
                        ) || details.sectionIdentifier.equals(
                            "DOD_LISTING",
                            ignoreCase = true,
                        )
                    ) {
                        // Unlike the other sections, this one is not wrapped in item. It is an
                        // extension on the lazy list scope and adds its own rows, including the
                        // paged offers. In onRemoveAllFiltersClick, a null filter argument is
                        // ignored, and a non-null one is removed through removeSelectedFilter.
                        offersSectionWithFilters(
                            viewModel = viewModel,
                            isDealsForYouOffer = details.sectionIdentifier.equals(
                                "DOD_LISTING",
                                ignoreCase = true,
                            ),
                            offersSectionUIState = offersSectionUIState,
                            pageState = offersPagingItems,
                            onItemClick = { offerModel ->
                                viewModel.logSectionEvent(
                                    eventName = details.eventName,
                                    offerId = if (offerModel.offerId.isNullOrEmpty())
                                        null
                                    else offerModel.offerId,
                                )
                                viewModel.onOfferOrRestaurantClick(
                                    context = context,
                                    offerModel = offerModel,
                                    recommendSource = if (details.sectionIdentifier.equals(
                                            "DOD_LISTING",
                                            ignoreCase = true,
                                        )
                                    ) "DFY" else null,
                                    listingCategoryId = viewModel.getMCategoryIdOrDefault(),
                                    personalizationSource = viewModel.personalizationSource,
                                )
                            },
                            onWishListClick = { offerModel ->
                                if (viewModel.isGuestUser()) {
                                    // Guest users cannot change the wishlist. They are shown the
                                    // login bottom sheet supplied by DeepLinkInitializer instead.
                                    val activity = context.findActivity()
                                    // The sheet object comes from the shared initializer, so the
                                    // same instance can be requested again on a later tap. That is
                                    // why the isAdded check below matters.
                                    val bottomSheet =
                                        DeepLinkInitializer.instance.deepLinkInitializerInterface?.guestLoginBottomSheet as BottomSheetDialogFragment

                                    // Guard against opening the bottom sheet on an invalid activity
                                    if (bottomSheet.isAdded || activity.isDestroyed || activity.isFinishing) return@offersSectionWithFilters

                                    // The sheet is tagged with its class simple name in the
                                    // activity's fragment manager. The return above only leaves
                                    // this click lambda, so a skipped show has no other effect.
                                    bottomSheet.show(activity.supportFragmentManager, bottomSheet.javaClass.simpleName)
                                } else {
                                    // For a signed-in user, the wishlist state is toggled: an
                                    // offer that is wishlisted is sent with false, and one that is
                                    // not is sent with true.
                                    viewModel.updateWishListState(!offerModel.isWishlisted, offerModel)
                                }
                            },
                            // add filter and sort params
                            onFilterClick = onFilterClick,
                            onSelectClick = onFilterSortClick,
                            onRemoveAllFiltersClick = {
                                it?.let { viewModel.removeSelectedFilter(it) }
                            }
                        )
                    }
                    // The subscription banner callback has the same shape as the collections
                    // callback. Here, though, subBannerId is logged exactly as received, without
                    // turning an empty value into null.
                    if (details.sectionIdentifier.equals(
                            "SUBSCRIPTION_BANNERS",
                            ignoreCase = true,
                        )
                    ) {
                        item {
                            val smileSubscriptionUiState by viewModel.smileSubscriptionUiState.collectAsStateWithLifecycle()
                            SmilesSubscriptionSection(smileSubscriptionUiState) { redirectionUrl, subBannerId ->
                                viewModel.logSectionEvent(
                                    eventName = details.eventName,
                                    offerId = subBannerId,
                                    urlScheme = redirectionUrl,
                                    personalizationSource = viewModel.personalizationSource,
                                )
                                // The deeplink is opened after the event is logged, with the
                                // activity found from the captured context and the view model's
                                // personalization source.
                                viewModel.openDeeplink(
                                    redirectionUrl,
                                    context = context.findActivity(),
                                    personalizationSource = viewModel.personalizationSource
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
