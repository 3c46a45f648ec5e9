/*
 * Adds a paged, filterable offers section to a lazy list, plus the footer spinner and the rule for
 * showing an offer as disabled. While the first page refreshes, only a shimmer placeholder
 * renders. After that come a header, filter and sort chips, an optional empty-filter message, one
 * row per loaded offer and, during append loads, a spinner. Filter and sort state are collected
 * from flows on BaseSectionsViewModel, and the rows come from the LazyPagingItems passed in. Each
 * row asks disableOffer whether to render as disabled, using guest status read once per build and
 * eligibility flags from SharedPreferencesManager.
 */
package ae.quavivik.smiles.ui.offers

import ae.quavivik.smiles.base.viewmodel.BaseSectionsViewModel
import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.data.sharedpreferences.SharedPreferencesManager
import ae.quavivik.smiles.core.models.offerlisting.getofferscategorylist.OfferModel
import ae.quavivik.smiles.core.models.offerlisting.getoffersfilters.SubCategoryType
import ae.quavivik.smiles.ui.R
import ae.quavivik.smiles.ui.filter.OfferFilterChips
import ae.quavivik.smiles.ui.filter.ui_components.NoItemsFoundForFilters
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.safeParse

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey

/**
 * Footer spinner shown while the next page loads; it fills the width and adds navigation-bar
 * padding so it stays clear of the system bar.
 */
@Composable
fun Loader(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
) {
    // The spinner is a 42 dp square with 8 dp inner padding, so the visible ring spans about 26
    // dp.
    val loaderHeight = 42
    val loaderPadding = 8.dp
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .navigationBarsPadding()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(loaderHeight.dp)
                .height(loaderHeight.dp)
                .padding(loaderPadding),
            strokeWidth = 5.dp
        )
    }
}

/**
 * Emits items into the caller's LazyListScope instead of composing directly, so its conditions are
 * evaluated whenever the enclosing list content is rebuilt.
 */
@OptIn(ExperimentalComposeUiApi::class)
fun LazyListScope.offersSectionWithFilters(
    showViewAll: Boolean = false,
    viewModel: BaseSectionsViewModel,
    enableAddToWishList: Boolean = true,
    isDealsForYouOffer: Boolean = false,
    shape: Shape = RoundedCornerShape(
        topStart = 20.dp,
        topEnd = 20.dp,
        bottomEnd = 0.dp,
        bottomStart = 0.dp
    ),
    offersSectionUIState: OffersSectionUIState,
    pageState: LazyPagingItems<OfferModel>,
    onItemClick: (OfferModel) -> Unit,
    onWishListClick: (OfferModel) -> Unit,
    onViewAllClick: (Int) -> Unit = {},
    onFilterClick: () -> Unit,
    onSelectClick: () -> Unit,
    onRemoveAllFiltersClick: (SubCategoryType) -> Unit,
    // When false, the "No Items Found" item is never shown for empty filter results
    screenCanShowNoItemsFound: Boolean = true,
) {
    // Read once per build and shared by every offer row, both for the guest-mode display and for
    // disableOffer.
    val guestUser = viewModel.isGuestUser()
    // sectionDetails may be null, in which case Color.White is passed to safeParse as the fallback
    // colour.
    offersSectionUIState.sectionDetails.let { section ->
        val sectionColor = safeParse(section?.backgroundColor, Color.White)
        val baseModifier = Modifier
            .background(sectionColor)
        // Shared by the header, chips, rows and loader so they all carry the section background
        // and the same 16 dp side and top padding.
        val offerItemModifier = baseModifier
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp
            )
        // This item is always emitted, but it only shows the shimmer while the refresh load is
        // Loading. Otherwise it composes nothing.
        item {
            if (pageState.loadState.refresh == LoadState.Loading) {
                OffersSectionShimmer(
                    GrayBrush(),
                    modifier = Modifier
                        .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 16.dp)
                )
            }
        }
        // Because this check runs while items are declared, the header, chips and rows are added
        // only once a build sees refresh out of Loading.
        if (pageState.loadState.refresh != LoadState.Loading) {
            item {
                TitleSubViewAll(
                    modifier = Modifier
                        .semantics { testTagsAsResourceId = true }
                        .testTag("ae.quavivik.smiles:id/offers_section")
                        .clip(shape)
                        .then(offerItemModifier)
                        .padding(top = 8.dp),
                    title = offersSectionUIState.sectionDetails?.title ?: "",
                    subTitle = offersSectionUIState.sectionDetails?.subTitle,
                    viewAllText = if (showViewAll) stringResource(id = R.string.viewAll) else null,
                    onClickViewAll = {
                        onViewAllClick(26)
                    },
                )
            }
            // Both flows are collected with lifecycle awareness inside the item, so the chips
            // recompose on new filter or sort emissions without rebuilding the list.
            item {
                val list =
                    viewModel.offerFilterList.collectAsStateWithLifecycle().value
                // The section flags are integers, and only the value 1 enables a control. A null
                // section or any other value hides the filter or sort chip.
                val isFilterAllowed = offersSectionUIState.sectionDetails?.isFilterAllowed == 1
                val isSortAllowed = offersSectionUIState.sectionDetails?.isSortAllowed == 1
                val sortStates =
                    viewModel.offerSortUiState.collectAsStateWithLifecycle().value
                // Expanded sort options are offered only when the view model reports the all-deals
                // category as selected.
                val isAllCategorySelected = viewModel.isAllDealsCategorySelected()
                // Picking an expanded sort option first applies it as a filter-sort selection,
                // then records it as the selected sort.
                OfferFilterChips(
                    modifier = offerItemModifier
                        .fillMaxWidth()
                        .padding(top = 24.dp),
                    offerFilterList = list,
                    showFilter = isFilterAllowed,
                    showSorting = isSortAllowed,
                    onItemRemove = onRemoveAllFiltersClick,
                    onFilterClick = onFilterClick,
                    onSortClicked = onSelectClick,
                    filterSortUiState = sortStates,
                    isShowExpendedSortOptions = isAllCategorySelected,
                    onSortExpandedItemSelected = {
                        viewModel.onFilterSortSelected(it)
                        viewModel.updateSelectedSort(it)
                    }
                )
            }

            // All of these must hold together. For example, with itemCount 0 and refresh finished,
            // the message appears only if at least one filter is active.
            if (screenCanShowNoItemsFound && pageState.itemCount <= 0 && pageState.loadState.refresh != LoadState.Loading) {
                // Reads the flow's current value directly rather than a collected state, so this
                // check reflects the list as of this build. With no filters active, an empty
                // result adds no item.
                if (viewModel.offerFilterList.value.size > 0) {
                    item {
                        NoItemsFoundForFilters(boxBackgroundColor = sectionColor)
                    }
                }
            }

            // Stable keys and content types come from the paging helpers, so rows keep their state
            // when pages insert items.
            items(
                count = pageState.itemCount,
                key = pageState.itemKey(),
                contentType = pageState.itemContentType()
            ) { index ->
                val item = pageState[index]
                // Null entries are not-yet-loaded placeholders and render nothing.
                if (item != null) {
                    OfferItemNew(
                        modifier = offerItemModifier
                            .padding(top = 8.dp, bottom = 8.dp)
                            .semantics { testTagsAsResourceId = true }
                            .testTag("ae.quavivik.smiles:id/offer_item"),
                        offer = item,
                        enableAddToWishList = enableAddToWishList,
                        disableOffer = disableOffer(isDealsForYouOffer, item, guestUser),
                        onItemClick = onItemClick,
                        onWishListClick = onWishListClick,
                        isGuestMode = guestUser
                    )
                }
            }

            // Only an append in Loading adds a footer item; append errors and finished loads add
            // nothing.
            when (pageState.loadState.append) {
                is LoadState.Loading -> {
                    item {
                        Loader(
                            modifier = offerItemModifier,
                            backgroundColor = sectionColor
                        )
                    }
                }

                is LoadState.Error -> {
                }

                else -> {}
            }
        }
    }

}

// Guest users are never disabled here; otherwise an offer is disabled when its feature is not eligible
fun disableOffer(
    isDealsForYouOffer: Boolean,
    offer: OfferModel,
    guestUser: Boolean
): Boolean {
    // Checks run in order, and the first match wins: guests are never disabled. Cinema offers are
    // disabled when cinema is a non-eligible feature. Offers of type "etisalat bundle" (compared
    // case-insensitively) are disabled for non-Etisalat users. For example, a non-guest viewing a
    // cinema offer with cinema marked non-eligible gets true whatever isDealsForYouOffer is.
    return if (guestUser) false
    else if (offer.cinemaOfferFlag && SharedPreferencesManager.getInstance()
            .checkNonEligibleFeatures("cinema")
    ) true
    else if (offer.offerType?.equals("etisalat bundle", ignoreCase = true) == true &&
        !SharedPreferencesManager.getInstance().isEtisalatUser
    ) true
    else if (isDealsForYouOffer) {
        // For deals-for-you offers, either non-eligible feature is enough to disable the offer.
        SharedPreferencesManager.getInstance()
            .checkNonEligibleFeatures("deals_for_you") ||
                SharedPreferencesManager.getInstance()
                    .checkNonEligibleFeatures("third_party_offers")
    } else false
}
