/*
 * Builds the restaurant list section of a lazy list from a paged source. While the first page is
 * refreshing, the section shows only a shimmer placeholder. Once the refresh is done, it adds a
 * title, filter chips, a message when active filters match nothing, one row per loaded restaurant,
 * a spinner while more pages load, and a bottom spacer. Most of these rows share the section's
 * background color and padding, and the filter and sort state is read from the view model, which
 * also handles chip removal.
 */
package ae.quavivik.smiles.foodorder.restaurantslist

import ae.quavivik.smiles.basecompose.component.TitleSubViewAll
import ae.quavivik.smiles.core.models.mamba.RestaurantModel
import ae.quavivik.smiles.foodorder.FoodOrderViewModel
import ae.quavivik.smiles.ui.filter.FilterChips
import ae.quavivik.smiles.ui.filter.ui_components.NoItemsFoundForFilters
import ae.quavivik.smiles.ui.shimmer.GrayBrush
import ae.quavivik.smiles.uiutils.parseColor
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

@OptIn(ExperimentalComposeUiApi::class)
fun LazyListScope.RestaurantsListSection(
    restaurantsListUIState: RestaurantsListUIState,
    orderType: String,
    viewModel: FoodOrderViewModel,
    pageState: LazyPagingItems<RestaurantModel>,
    onItemClick: (RestaurantModel) -> Unit,
    onWishListClick: (RestaurantModel) -> Unit,
    onFilterClick: () -> Unit,
    onSelectClick: () -> Unit
) {

    // Starts as white and is replaced only when the section details, their background color string
    // and the parsed color are all non-null. A string that cannot be parsed leaves the section
    // white.
    var boxBackgroundColor = Color.White
    restaurantsListUIState.sectionDetails?.let { sectionDetailsModel ->
        sectionDetailsModel.backgroundColor?.let { backgroundColor ->
            parseColor(backgroundColor)?.let {
                boxBackgroundColor = it
            }
        }
    }

    // All four radii are zero, so clipping the title with this shape rounds no corners.
    val defaultRoundCornerShape = RoundedCornerShape(0.dp, 0.dp, 0.dp, 0.dp)
    // The title, chips, rows, loader and spacer all use this modifier, so they carry the same
    // section color, 16dp side padding and 24dp bottom padding.
    val defaultModifier = Modifier
        .background(boxBackgroundColor)
        .padding(start = 16.dp, end = 16.dp, bottom = 24.dp)

    // This item is emitted on every pass; when the refresh is not loading it simply draws nothing.
    item {
        if (pageState.loadState.refresh == LoadState.Loading) {
            val shimmerModifier =
                Modifier.padding(
                    start = 16.dp,
                    top = 24.dp,
                    end = 16.dp,
                    bottom = 16.dp
                )
            RestaurantSectionShimmer(shimmerModifier, brush = GrayBrush())
        }
    }

    // Nothing below is added while the refresh is in Loading, so during a refresh the section
    // holds only the shimmer item.
    if (pageState.loadState.refresh != LoadState.Loading) {

        item {
            // With no section details the title falls back to an empty string, and the subtitle is
            // passed through even when it is null.
            TitleSubViewAll(
                modifier = Modifier
                    .semantics { testTagsAsResourceId = true }
                    .testTag("ae.quavivik.smiles:id/restaurants_section")
                    .clip(defaultRoundCornerShape)
                    .then(defaultModifier)
                    .padding(top = 16.dp),
                restaurantsListUIState.sectionDetails?.title ?: "",
                restaurantsListUIState.sectionDetails?.subTitle,
            )
        }

        item {
            // Collecting both flows inside the item recomposes the chips whenever the selected
            // filters or the sort state change.
            FilterChips(
                Modifier
                    .then(defaultModifier)
                    .fillMaxWidth(),
                viewModel.filteredItemsList.collectAsStateWithLifecycle().value,
                onItemRemove = {
                    viewModel.removeSelectedFilter(it)
                },
                onFilterClick = {
                    onFilterClick()
                },
                onSortClicked = {
                    onSelectClick()
                },
                filterSortUiState = viewModel.filterSortUiState.collectAsStateWithLifecycle().value
            )
        }

        // The message appears only when no restaurants are loaded and at least one filter is
        // active. For example, zero results with no filters show just the title, chips and spacer.
        if (pageState.itemCount <= 0 && pageState.loadState.refresh != LoadState.Loading && viewModel.filteredItemsList.value.size > 0) {
            item {
                NoItemsFoundForFilters(boxBackgroundColor)
            }
        }

        // Reading pageState[index] lets the paging library fetch more pages as rows near the end
        // are reached. An index whose item is still null draws nothing.
        items(pageState.itemCount) { index ->
            pageState[index]?.let {
                RestaurantsListItem(
                    modifier = Modifier
                        .then(defaultModifier)
                        .semantics { testTagsAsResourceId = true }
                        .testTag("ae.quavivik.smiles:id/food_order_restaurant"),
                    restaurant = it, onItemClick = onItemClick,
                    orderType = orderType,
                    isGuestMode = viewModel.isGuestUser(),
                    onWishListClick = onWishListClick
                )
            }
        }

        // Only an append in Loading adds the spinner; an append error or a finished append adds no
        // item.
        when (pageState.loadState.append) {
            is LoadState.Loading -> {
                item {
                    Loader(modifier = Modifier.then(defaultModifier))
                }
            }

            is LoadState.Error -> {

            }

            else -> {}
        }
        // An 80dp divider drawn in the section color adds blank space below the last row.
        item {
            Divider(
                Modifier
                    .then(defaultModifier)
                    .height(80.dp),
                color = boxBackgroundColor
            )
        }
    }
}

/**
 * The 8dp padding inside the 42dp square leaves 26dp for the indicator, which is centered across
 * the full width.
 */
@Composable
fun Loader(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .width(42.dp)
                .height(42.dp)
                .padding(8.dp),
            strokeWidth = 5.dp
        )
    }
}
